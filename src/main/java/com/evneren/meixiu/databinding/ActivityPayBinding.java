/*
 * Binds the payment screen: a toolbar, two LinearLayouts each holding a CheckBox, and a Button,
 * all copied into public final fields from a seven-slot array that mapBindings fills in the
 * constructor. The constructor also clears the root's layout tag, registers the binding on the
 * root and marks it dirty. Static inflate and bind overloads reach the constructor through
 * DataBindingUtil or through bind's tag check. With no variables, rebinding only resets the dirty
 * flag.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.evneren.meixiu.R;

/** 支付 */
public class ActivityPayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pay_reservedetail_toolbar, 1);
        sViewsWithIds.put(R.id.lin1, 2);
        sViewsWithIds.put(R.id.pay_checkboxzhifub, 3);
        sViewsWithIds.put(R.id.lin2, 4);
        sViewsWithIds.put(R.id.pay_checkboxweixin, 5);
        // IDs follow layout order: each LinearLayout is followed by its CheckBox, and the Button
        // comes last at 6.
        sViewsWithIds.put(R.id.pay_reservedetail_next, 6);
    }

    public final LinearLayout lin1;
    public final LinearLayout lin2;
    // views
    private final LinearLayout mboundView0;
    /**
     * The two CheckBoxes are separate views; nothing in this binding ties their checked states
     * together.
     */
    public final CheckBox payCheckboxweixin;
    public final CheckBox payCheckboxzhifub;
    public final Button payReservedetailNext;
    public final Toolbar payReservedetailToolbar;
    /**
     * All ones until invalidateAll sets it to 1; accessed only while holding the lock on this.
     */
    private long mDirtyFlags = -1;

    public ActivityPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root plus six IDs; a slot not found stays null and so does its field.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.lin1 = (LinearLayout) bindings[2];
        this.lin2 = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the tag makes a repeated bind on this root throw.
        this.mboundView0.setTag(null);
        this.payCheckboxweixin = (CheckBox) bindings[5];
        this.payCheckboxzhifub = (CheckBox) bindings[3];
        this.payReservedetailNext = (Button) bindings[6];
        this.payReservedetailToolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Schedules a rebind after all fields are assigned.
        invalidateAll();
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping this layout to this binding type.
        return (ActivityPayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.activity_pay, null, false), bindingComponent);
    }

    public static ActivityPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException naming the found tag for any view that is not an unbound
        // root of this layout.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the binding as needing a rebind.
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
        // No variable ID is accepted, so this is always false.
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
            // Clears the flags under the lock; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
