/*
 * Binds the coupon list screen's root LinearLayout, toolbar, Button, coupon ListView and empty-tip
 * RelativeLayout, with no data variables. The constructor walks the inflated tree once into final
 * fields, stores this binding on the root and queues a rebind; all inflate and bind overloads lead
 * there. Because nothing is bound, executeBindings only clears the dirty flags.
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
import android.widget.RelativeLayout;

import com.evneren.meixiu.R;

/** 优惠券 */
public class ActivityCouponBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * toolbar, writes, coupon_listview and orderemptytip take slots 1 to 4. Slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.writes, 2);
        sViewsWithIds.put(R.id.coupon_listview, 3);
        sViewsWithIds.put(R.id.orderemptytip, 4);
    }

    public final ListView couponListview;
    // views
    private final LinearLayout mboundView0;
    public final RelativeLayout orderemptytip;
    public final Toolbar toolbar;
    public final Button writes;
    /**
     * Every bit is set at creation. invalidateAll reduces the value to 1, and executeBindings
     * reduces it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four ids. So couponListview is bindings[3] and orderemptytip
        // is bindings[4].
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.couponListview = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderemptytip = (RelativeLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.writes = (Button) bindings[2];
        setRootTag(root);
        // This is the last step of construction, so the first rebind is requested only after every
        // field is set.
        invalidateAll();
    }

    public static ActivityCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCouponBinding) DataBindingUtil.inflate(inflater, R.layout.activity_coupon, root, attachToRoot, bindingComponent);
    }

    public static ActivityCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_coupon, null, false), bindingComponent);
    }

    public static ActivityCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_coupon_0".equals(view.getTag())) {
            // Rejects any view whose tag differs from this layout's root tag, including a null
            // tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested once the lock is released.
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
        // No variables are defined here, so the method always returns false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and resets the flags under the lock shared with invalidateAll. After this,
            // hasPendingBindings is false.
            mDirtyFlags = 0;
        }
    }
}
