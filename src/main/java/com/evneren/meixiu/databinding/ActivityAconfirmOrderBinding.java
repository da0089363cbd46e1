/*
 * Binds the views of the activity_aconfirm_order layout to typed fields. These include a toolbar,
 * a scroll view, and texts for user name, phone number, time and address. They also include a
 * round master image with a name, a service image with name and price, a coupons text, two rows
 * that each hold a CheckBox, the order_btn layout, and the price and pay-money texts. The
 * constructor casts each slot of the array built by mapBindings to its field, and
 * inflate(inflater) and both bind methods check the root tag before constructing. With no
 * variables or expressions in the layout, binding does nothing beyond clearing the dirty flags.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneren.meixiu.R;

/**
 * DataBinder for the com.evneren.meixiu.databinding.ActivityAconfirmOrderBinding class.
 */
public class ActivityAconfirmOrderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is not registered and
     * becomes mboundView0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.re_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scrollviewd, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.usernameimageView, 5);
        sViewsWithIds.put(R.id.phonenumber, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.address, 8);
        sViewsWithIds.put(R.id.masterimg, 9);
        sViewsWithIds.put(R.id.mastername, 10);
        sViewsWithIds.put(R.id.serviceimg, 11);
        sViewsWithIds.put(R.id.servicename, 12);
        sViewsWithIds.put(R.id.serviceprice, 13);
        sViewsWithIds.put(R.id.coupons, 14);
        sViewsWithIds.put(R.id.lin1, 15);
        sViewsWithIds.put(R.id.checkboxzhifub, 16);
        sViewsWithIds.put(R.id.lin2, 17);
        sViewsWithIds.put(R.id.checkboxweixin, 18);
        sViewsWithIds.put(R.id.order_btn, 19);
        sViewsWithIds.put(R.id.price, 20);
        sViewsWithIds.put(R.id.pay_money, 21);
    }
    // views
    public final android.widget.TextView address;
    public final android.widget.CheckBox checkboxweixin;
    public final android.widget.CheckBox checkboxzhifub;
    public final android.widget.TextView coupons;
    public final android.widget.LinearLayout lin1;
    public final android.widget.LinearLayout lin2;
    /**
     * Uses the custom RoundImageView type rather than a plain ImageView.
     */
    public final com.evneren.custom.RoundImageView masterimg;
    public final android.widget.TextView mastername;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The order_btn view is a LinearLayout, so it is typed as one here.
     */
    public final android.widget.LinearLayout orderBtn;
    public final android.widget.TextView payMoney;
    public final android.widget.TextView phonenumber;
    public final android.widget.TextView price;
    public final android.widget.RelativeLayout reLayout;
    public final android.widget.ScrollView scrollviewd;
    public final android.widget.ImageView serviceimg;
    public final android.widget.TextView servicename;
    public final android.widget.TextView serviceprice;
    public final android.widget.TextView time;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView username;
    public final android.widget.ImageView usernameimageView;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1;

    public ActivityAconfirmOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 22 slots: index 0 plus the 21 ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.address = (android.widget.TextView) bindings[8];
        this.checkboxweixin = (android.widget.CheckBox) bindings[18];
        this.checkboxzhifub = (android.widget.CheckBox) bindings[16];
        this.coupons = (android.widget.TextView) bindings[14];
        this.lin1 = (android.widget.LinearLayout) bindings[15];
        this.lin2 = (android.widget.LinearLayout) bindings[17];
        this.masterimg = (com.evneren.custom.RoundImageView) bindings[9];
        this.mastername = (android.widget.TextView) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag on the slot-0 layout is cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.orderBtn = (android.widget.LinearLayout) bindings[19];
        this.payMoney = (android.widget.TextView) bindings[21];
        this.phonenumber = (android.widget.TextView) bindings[6];
        this.price = (android.widget.TextView) bindings[20];
        this.reLayout = (android.widget.RelativeLayout) bindings[1];
        this.scrollviewd = (android.widget.ScrollView) bindings[3];
        this.serviceimg = (android.widget.ImageView) bindings[11];
        this.servicename = (android.widget.TextView) bindings[12];
        this.serviceprice = (android.widget.TextView) bindings[13];
        this.time = (android.widget.TextView) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.username = (android.widget.TextView) bindings[4];
        this.usernameimageView = (android.widget.ImageView) bindings[5];
        // Attaches this binding to the root view before the first invalidation.
        setRootTag(root);
        // Marks all bindings dirty and requests a rebind, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this layout uses, and it stands for a full rebind.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock shared with invalidateAll. The copy is not used
            // afterwards because there is nothing to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAconfirmOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAconfirmOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflation and binding are left to DataBindingUtil with the given parent and attach flag.
        return DataBindingUtil.<ActivityAconfirmOrderBinding>inflate(inflater, R.layout.activity_aconfirm_order, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityAconfirmOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAconfirmOrderBinding inflate(LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed to bind so the tag check still runs.
        return bind(inflater.inflate(R.layout.activity_aconfirm_order, null, false), bindingComponent);
    }

    public static ActivityAconfirmOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAconfirmOrderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_aconfirm_order_0 is accepted. Any other tag, null
        // included, throws a RuntimeException that names the tag found.
        if (!"layout/activity_aconfirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAconfirmOrderBinding(bindingComponent, view);
    }
}
