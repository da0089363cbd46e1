/*
 * Holds direct references to the three views of the fragment_order layout, a toolbar, a tab strip
 * and a pager, which the constructor finds once through a table of view ids. Every static inflate
 * and bind method ends in the constructor, either through DataBindingUtil or after bind checks the
 * root's tag. The layout binds no variables and observes no fields, so the dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings only sets and clears one bit.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evneren.custom.PagerSlidingTabStrip;
import com.evneren.meixiu.R;

/** 订单 */
public class FragmentOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slots 1 to 3 must match
     * the casts in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_toolbar, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    // views
    private final LinearLayout mboundView0;
    public final Toolbar orderToolbar;
    public final PagerSlidingTabStrip tabs;
    public final ViewPager viewpager;
    /**
     * Starts with every bit set, so a binding counts as pending from construction; it is read and
     * written only under this object's lock.
     */
    private long mDirtyFlags = -1;

    public FragmentOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once into an array of 4 slots: slot 0 is the root, and slots 1 to 3
        // are the views listed in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderToolbar = (Toolbar) bindings[1];
        this.tabs = (PagerSlidingTabStrip) bindings[2];
        this.viewpager = (ViewPager) bindings[3];
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind; with nothing to bind, that pass only
        // clears the flags again.
        invalidateAll();
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentOrderBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_order, root, attachToRoot, bindingComponent);
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from one, and then goes
        // through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_order, null, false), bindingComponent);
    }

    public static FragmentOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; any other view, including the root of a different
        // layout, is refused with an exception rather than being cast to the wrong views.
        if (!"layout/fragment_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderBinding(bindingComponent, view);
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
        boolean variableSet = false;
        // The layout declares no variables, so every id is reported as not set.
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
            // Reads and clears the flags under the lock so that a concurrent invalidateAll is not
            // lost; nothing is then applied to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
