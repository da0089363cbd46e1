/*
 * Turns the service screen layout into typed fields. Every inflate and bind overload ends in the
 * constructor, which lets mapBindings find the root and sixteen id-mapped views, then casts each
 * slot. Three screen groups each pair a LinearLayout with a TextView and an ImageView, followed by
 * lin, refresh, gridview, orderemptytip and img. Nothing is bound to data, so mDirtyFlags is the
 * only runtime state, passed between invalidateAll, hasPendingBindings and executeBindings.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneren.meixiu.R;

/**
 * Binding for R.layout.activity_service_screen. It holds 16 child views plus the root and takes no
 * variables.
 */
public class ActivityServiceScreenBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included binding layouts for mapBindings to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id to a slot index. Slot 0 is the root, so ids run 1..16, and indexes must stay
     * unique and under 17.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers here must agree with the bindings indexes read in the constructor. Changing
        // one without the other puts the wrong view in a field.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        // Each screen group takes three consecutive slots: screenN at 3N, tvN at 3N+1 and ivN at
        // 3N+2. Group 2, for example, gets 6, 7 and 8.
        sViewsWithIds.put(R.id.screen1, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.iv1, 5);
        sViewsWithIds.put(R.id.screen2, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.iv2, 8);
        sViewsWithIds.put(R.id.screen3, 9);
        sViewsWithIds.put(R.id.tv3, 10);
        sViewsWithIds.put(R.id.iv3, 11);
        // After the last group ends at 11, the remaining views take 12 to 16.
        sViewsWithIds.put(R.id.lin, 12);
        sViewsWithIds.put(R.id.refresh, 13);
        sViewsWithIds.put(R.id.gridview, 14);
        sViewsWithIds.put(R.id.orderemptytip, 15);
        sViewsWithIds.put(R.id.img, 16);
    }
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.GridView gridview;
    /**
     * Public view fields are final and assigned once. A view that mapBindings does not find leaves
     * its slot, and so its field, null.
     */
    public final android.widget.ImageView img;
    public final android.widget.ImageView iv1;
    public final android.widget.ImageView iv2;
    public final android.widget.ImageView iv3;
    public final android.widget.LinearLayout lin;
    /**
     * Kept private because callers reach the root through getRoot(). Here it is used only to clear
     * the tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout orderemptytip;
    public final com.cjj.MaterialRefreshLayout refresh;
    public final android.widget.LinearLayout screen1;
    public final android.widget.LinearLayout screen2;
    public final android.widget.LinearLayout screen3;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tv1;
    public final android.widget.TextView tv2;
    public final android.widget.TextView tv3;
    public final android.widget.TextView tvTitle;

    /**
     * The constructor is public, so a caller can skip bind's tag check. The casts below then throw
     * ClassCastException if a slot holds another view type.
     */
    public ActivityServiceScreenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 17 slots = root at 0 plus 16 mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.gridview = (android.widget.GridView) bindings[14];
        this.img = (android.widget.ImageView) bindings[16];
        this.iv1 = (android.widget.ImageView) bindings[5];
        this.iv2 = (android.widget.ImageView) bindings[8];
        this.iv3 = (android.widget.ImageView) bindings[11];
        this.lin = (android.widget.LinearLayout) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the string tag on the root makes a repeat bind() on the same view fail the tag
        // check.
        this.mboundView0.setTag(null);
        this.orderemptytip = (android.widget.RelativeLayout) bindings[15];
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[13];
        this.screen1 = (android.widget.LinearLayout) bindings[3];
        this.screen2 = (android.widget.LinearLayout) bindings[6];
        this.screen3 = (android.widget.LinearLayout) bindings[9];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tv1 = (android.widget.TextView) bindings[4];
        this.tv2 = (android.widget.TextView) bindings[7];
        this.tv3 = (android.widget.TextView) bindings[10];
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Records this binding on the root, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // Turns the all-ones start value into 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single dirty bit. hasPendingBindings only tests for nonzero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so the
        // long is always seen whole.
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
        // Rejects every variable id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing here schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps a concurrent invalidateAll from
        // being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Overloads without a component pass DataBindingUtil's default. Overloads with a parent go
     * through DataBindingUtil.inflate, and the rest inflate directly and then call bind.
     */
    public static ActivityServiceScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServiceScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The type argument takes the place of a cast, so if the layout produced another binding
        // class, the return would throw ClassCastException.
        return DataBindingUtil.<ActivityServiceScreenBinding>inflate(inflater, com.evneren.meixiu.R.layout.activity_service_screen, root, attachToRoot, bindingComponent);
    }
    public static ActivityServiceScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServiceScreenBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and no attaching, the root comes back detached and still tagged, ready
        // for the check in bind.
        return bind(inflater.inflate(com.evneren.meixiu.R.layout.activity_service_screen, null, false), bindingComponent);
    }
    public static ActivityServiceScreenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityServiceScreenBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_service_screen carries this tag. Anything else throws with the
        // tag it saw.
        if (!"layout/activity_service_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only on an exact match. A root tagged for another layout, such as
        // "layout/activity_test_0", has already thrown.
        return new ActivityServiceScreenBinding(bindingComponent, view);
    }
}
