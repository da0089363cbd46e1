/*
 * Binds the detail screen: a toolbar, the tvTitle TextView, the orderemptytip RelativeLayout, a
 * MaterialRefreshLayout and a GridView, with the root LinearLayout kept private. The static
 * inflate and bind methods reach the constructor, which maps six slots, clears the root tag,
 * registers on the root and requests a rebind that only clears the dirty flag. The ID map is
 * created at its declaration and filled by the static block, and the generic
 * DataBindingUtil.inflate call needs no cast.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneren.meixiu.R;

/**
 * Binding for R.layout.activity_resever_detail. It holds 5 child views plus the root and takes no
 * variables.
 */
public class ActivityReseverDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created at declaration so the static block below only has to fill it; its five entries plus
     * the root give the array length of 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.orderemptytip, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        // Slot order: toolbar 1, title 2, empty-tip layout 3, refresh 4, grid 5.
        sViewsWithIds.put(R.id.gridview, 5);
    }
    /**
     * Starts with every bit set, so the binding reads as pending from construction; guarded by the
     * lock on this.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.GridView gridview;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout orderemptytip;
    public final com.cjj.MaterialRefreshLayout refresh;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvTitle;

    public ActivityReseverDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots; an ID missing from the tree leaves its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.gridview = (android.widget.GridView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag so this root cannot pass the tag check in bind again.
        this.mboundView0.setTag(null);
        this.orderemptytip = (android.widget.RelativeLayout) bindings[3];
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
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
        // Always false, because no variable ID is handled.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock ends the pending state; no view is
            // written.
            mDirtyFlags = 0;
        }
    }

    public static ActivityReseverDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the shared default component; the four-argument form takes a caller's own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReseverDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The type argument lets DataBindingUtil return this binding type without an explicit
        // cast.
        return DataBindingUtil.<ActivityReseverDetailBinding>inflate(inflater, com.evneren.meixiu.R.layout.activity_resever_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityReseverDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReseverDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes through the tag check in bind.
        return bind(inflater.inflate(com.evneren.meixiu.R.layout.activity_resever_detail, null, false), bindingComponent);
    }
    public static ActivityReseverDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReseverDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this exact tag, a null tag or an already bound root included, causes a
        // RuntimeException naming the tag.
        if (!"layout/activity_resever_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Building the binding here clears the root tag, so each root gets at most one binding
        // through bind.
        return new ActivityReseverDetailBinding(bindingComponent, view);
    }
}
