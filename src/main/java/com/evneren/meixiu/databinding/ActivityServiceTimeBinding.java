/*
 * Gives the service-time layout typed fields for its toolbar, horizontialListview, recyclerview2
 * and confirm button. Each inflate and bind path ends in the constructor, which maps the root and
 * four ids into five slots, casts them, records the binding on the root and marks it dirty. No
 * expressions are bound, so executeBindings only clears mDirtyFlags, which invalidateAll sets and
 * hasPendingBindings reads.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evneren.custom.HorizontalListView;
import com.evneren.meixiu.R;

/** 选择服务时间 */
public class ActivityServiceTimeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot in the mapBindings array. Slot 0 belongs to the root, so these run 1 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.horizontial_listview, 2);
        sViewsWithIds.put(R.id.recyclerview2, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }

    public final Button confirm;
    public final HorizontalListView horizontialListview;
    // views
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerview2;
    public final Toolbar toolbar;
    /**
     * All bits set at first. The constructor's invalidateAll later leaves only 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityServiceTimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four ids. A view type that does not match a cast below throws
        // ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirm = (Button) bindings[4];
        this.horizontialListview = (HorizontalListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag after a successful match, so bind on this root will not pass
        // again.
        this.mboundView0.setTag(null);
        this.recyclerview2 = (RecyclerView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Runs last so the scheduled rebind sees a fully built object.
        invalidateAll();
    }

    public static ActivityServiceTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityServiceTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for this layout id. The cast expects this class.
        return (ActivityServiceTimeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_service_time, root, attachToRoot, bindingComponent);
    }

    public static ActivityServiceTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityServiceTimeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent leaves the new view detached, with its layout tag intact for bind.
        return bind(inflater.inflate(R.layout.activity_service_time, null, false), bindingComponent);
    }

    public static ActivityServiceTimeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityServiceTimeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws with that tag shown in the message.
        if (!"layout/activity_service_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceTimeBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of binding right away.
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
        // Always false, because the binding takes no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Both steps happen under the lock, so an invalidateAll from another thread is not
            // lost between the read and the reset.
            mDirtyFlags = 0;
        }
    }
}
