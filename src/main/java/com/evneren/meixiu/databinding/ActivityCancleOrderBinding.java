/*
 * Binds the cancel-order layout's root LinearLayout, toolbar, ListView and button into public
 * final fields, with no data variables. Each static factory ends in the constructor, either
 * through DataBindingUtil or after bind checks the root tag. The constructor maps the tree once,
 * registers the binding on the root and queues a rebind that only clears the dirty flags.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evneren.meixiu.R;

/** 取消订单 */
public class ActivityCancleOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indexes for mapBindings: cancleorder_toolbar is 1, lv_list is 2 and btn is 3, with 0
     * for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancleorder_toolbar, 1);
        sViewsWithIds.put(R.id.lv_list, 2);
        sViewsWithIds.put(R.id.btn, 3);
    }

    public final Button btn;
    public final Toolbar cancleorderToolbar;
    public final ListView lvList;
    // views
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ActivityCancleOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns one entry per slot, 4 in total. The casts below must match the view types in the
        // layout, or construction fails with a ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btn = (Button) bindings[3];
        this.cancleorderToolbar = (Toolbar) bindings[1];
        this.lvList = (ListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is reached through slot 0 rather than through an id. Its tag is cleared once
        // mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCancleOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCancleOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCancleOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cancle_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityCancleOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCancleOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Builds from a detached view, so the tag check in bind still applies.
        return bind(inflater.inflate(R.layout.activity_cancle_order, null, false), bindingComponent);
    }

    public static ActivityCancleOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCancleOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag ends in _0 and marks the root of this layout. A mismatch throws and
        // reports the tag that was found.
        if (!"layout/activity_cancle_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCancleOrderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduled outside the lock, after the dirty bit is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag means a rebind is still owed.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // After this swap, hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
