/*
 * Binds the order list layout R.layout.fragment_fragment_all and hands its pull-to-refresh
 * container, ListView and empty-state RelativeLayout to the caller as public fields. A static id
 * table tells mapBindings which array slot each view lands in, and the constructor casts those
 * slots to the fields. The inflate and bind overloads all reach the constructor. With no variables
 * or observed fields, a rebind just resets the dirty flag.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;
import com.evneren.meixiu.R;

/** 订单列表 */
public class FragmentFragmentAllBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root, so the ids here take 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.lv_list_all, 2);
        sViewsWithIds.put(R.id.orderemptytip, 3);
    }

    public final ListView lvListAll;
    // views
    private final RelativeLayout mboundView0;
    public final RelativeLayout orderemptytip;
    public final MaterialRefreshLayout refresh;
    private long mDirtyFlags = -1;

    public FragmentFragmentAllBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 is the highest slot in the table, 3, plus one; a new table entry needs this
        // raised to match.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast has to agree with the view's type in the layout XML, or construction throws
        // ClassCastException.
        this.lvListAll = (ListView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderemptytip = (RelativeLayout) bindings[3];
        this.refresh = (MaterialRefreshLayout) bindings[1];
        // Stores the binding on the root view so DataBindingUtil.getBinding can recover it from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentFragmentAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFragmentAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentFragmentAllBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_all, root, attachToRoot, bindingComponent);
    }

    public static FragmentFragmentAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFragmentAllBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then routes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.fragment_fragment_all, null, false), bindingComponent);
    }

    public static FragmentFragmentAllBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFragmentAllBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, or an untagged one,
        // throws.
        if (!"layout/fragment_fragment_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFragmentAllBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variable exists in this layout, so every id is refused with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
