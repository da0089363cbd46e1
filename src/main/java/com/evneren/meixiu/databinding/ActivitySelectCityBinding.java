/*
 * Gives the city-selection layout typed fields for its toolbar, the selection row, its name text
 * and the list. The static inflate and bind methods funnel into the constructor, which maps the
 * root plus four ids into a five-slot array and casts each slot. With no bound expressions, the
 * binding only cycles mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evneren.meixiu.R;

/** 选择城市 */
public class ActivitySelectCityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings. The root holds slot 0, so ids use 1 to 4, and each must be
     * unique.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.select_city_layout, 2);
        sViewsWithIds.put(R.id.select_city_name_tv, 3);
        sViewsWithIds.put(R.id.select_city_listview, 4);
    }

    // views
    private final LinearLayout mboundView0;
    public final RelativeLayout selectCityLayout;
    public final ListView selectCityListview;
    public final TextView selectCityNameTv;
    public final Toolbar toolbar;
    /**
     * -1 marks every bit dirty before the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivitySelectCityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 5 covers the root and four ids. The casts below assume each slot holds
        // exactly that view type, or they throw ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the "layout/activity_select_city_0" tag so this root cannot pass bind's check a
        // second time.
        this.mboundView0.setTag(null);
        this.selectCityLayout = (RelativeLayout) bindings[2];
        this.selectCityListview = (ListView) bindings[4];
        this.selectCityNameTv = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Must come after every field is assigned, because it schedules the rebind that reads this
        // object.
        invalidateAll();
    }

    public static ActivitySelectCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Substitutes DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil decides the binding class from the layout. The cast assumes it is this
        // one.
        return (ActivitySelectCityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_city, root, attachToRoot, bindingComponent);
    }

    public static ActivitySelectCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectCityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The parent is null, so the view comes back unattached and still carrying its layout tag
        // for bind to check.
        return bind(inflater.inflate(R.layout.activity_select_city, null, false), bindingComponent);
    }

    public static ActivitySelectCityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectCityBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, a root tagged "layout/activity_test_0" fails here with that tag in the
        // message.
        if (!"layout/activity_select_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectCityBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the framework to run executeBindings later rather than running it here.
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
        // No variables exist, so this returns false for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so field changes never request
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed inside the lock, so a concurrent invalidateAll is either seen now or kept for
            // the next pass.
            mDirtyFlags = 0;
        }
    }
}
