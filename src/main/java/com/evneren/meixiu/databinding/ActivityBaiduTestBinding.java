/*
 * Binds the map-test layout, which holds a toolbar, text fields for a city, a geocode key,
 * latitude and longitude, two buttons and a MapView. The constructor fills a 12-slot array from
 * the view tree through ViewDataBinding.mapBindings with the static id table, then casts each slot
 * into a field. Each inflate and bind overload reaches the constructor, and bind checks the root
 * tag first. mDirtyFlags, guarded by the instance lock, decides whether a rebind is pending.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.evneren.meixiu.R;

/** 百度地图测试
 */
public class ActivityBaiduTestBinding extends ViewDataBinding {
    /**
     * Null since this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps eleven view ids to slots 1 to 11; the root occupies slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.re_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btn, 4);
        sViewsWithIds.put(R.id.city, 5);
        sViewsWithIds.put(R.id.geocodekey, 6);
        sViewsWithIds.put(R.id.geocode, 7);
        sViewsWithIds.put(R.id.lat, 8);
        sViewsWithIds.put(R.id.lon, 9);
        sViewsWithIds.put(R.id.reversegeocode, 10);
        sViewsWithIds.put(R.id.bmapView, 11);
    }

    /**
     * Cast from slot 11, so the view at bmapView must be a MapView.
     */
    public final MapView bmapView;
    public final TextView btn;
    public final EditText city;
    public final Button geocode;
    public final EditText geocodekey;
    public final EditText lat;
    public final EditText lon;
    // views
    private final LinearLayout mboundView0;
    public final RelativeLayout reLayout;
    public final Button reversegeocode;
    public final TextView title;
    public final Toolbar toolbar;
    /**
     * -1 sets every bit, making the binding pending before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityBaiduTestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 is the eleven mapped ids plus the root, and it must exceed the highest slot number in
        // the table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bmapView = (MapView) bindings[11];
        this.btn = (TextView) bindings[4];
        this.city = (EditText) bindings[5];
        this.geocode = (Button) bindings[7];
        this.geocodekey = (EditText) bindings[6];
        this.lat = (EditText) bindings[8];
        this.lon = (EditText) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.reLayout = (RelativeLayout) bindings[1];
        this.reversegeocode = (Button) bindings[10];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        // Saves the binding on the root view for later lookup.
        setRootTag(root);
        // Starts the binding as dirty and requests the first rebind.
        invalidateAll();
    }

    public static ActivityBaiduTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaiduTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBaiduTestBinding) DataBindingUtil.inflate(inflater, R.layout.activity_baidu_test, root, attachToRoot, bindingComponent);
    }

    public static ActivityBaiduTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaiduTestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates a detached root, then relies on bind to check that the tag matches this layout.
        return bind(inflater.inflate(R.layout.activity_baidu_test, null, false), bindingComponent);
    }

    public static ActivityBaiduTestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaiduTestBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, makes bind throw rather than build this binding.
        if (!"layout/activity_baidu_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaiduTestBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the sole flag, so pending simply means nonzero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings next clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variables exist in this layout, so every id is refused.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock so hasPendingBindings reports false after this pass.
            mDirtyFlags = 0;
        }
    }
}
