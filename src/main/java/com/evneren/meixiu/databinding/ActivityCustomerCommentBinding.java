/*
 * Wraps the customer-comment screen's view tree and gives typed access to its toolbar, refresh
 * container and list. The constructor finds each view once: mapBindings walks the tree, uses
 * sViewsWithIds to drop each ID's view into a fixed array slot, and the slots are then copied into
 * final fields. Every static inflate and bind method ends in that constructor, either directly or
 * through DataBindingUtil. The binding holds no variables, so its dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings only sets and clears one bit.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.evneren.meixiu.R;

/** 用户评价 */
public class ActivityCustomerCommentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource ID to its slot in the bindings array; slot 0 is reserved for the
     * root, so the IDs take slots 1 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customercomment_toolbar, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.lv_customercomment, 3);
    }

    public final Toolbar customercommentToolbar;
    public final ListView lvCustomercomment;
    // views
    private final LinearLayout mboundView0;
    public final MaterialRefreshLayout refresh;
    /**
     * Starts with every bit set so the binding counts as pending even before invalidateAll runs;
     * read and written only under the lock on this.
     */
    private long mDirtyFlags = -1;

    public ActivityCustomerCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 4 is the root plus three mapped IDs; a slot whose ID is absent from the tree
        // stays null, and the matching field would then be null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.customercommentToolbar = (Toolbar) bindings[1];
        this.lvCustomercomment = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, so passing this same root to bind
        // again fails the tag check.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[2];
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCustomerCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomerCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCustomerCommentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_customer_comment, root, attachToRoot, bindingComponent);
    }

    public static ActivityCustomerCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomerCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container; bind then
        // verifies the root's tag.
        return bind(inflater.inflate(R.layout.activity_customer_comment, null, false), bindingComponent);
    }

    public static ActivityCustomerCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCustomerCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; a child view, a view from another layout,
        // or a root already bound (tag cleared) gets a RuntimeException naming the tag it had.
        if (!"layout/activity_customer_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomerCommentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the scheduled executeBindings is what later clears the bit set
        // above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variable ID is recognized, so every call reports false to the caller.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock makes hasPendingBindings return false
            // afterwards; no view is written here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
