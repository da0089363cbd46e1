/*
 * Maps the service-details layout to typed fields for the toolbar, title, share icon, detail list,
 * collect row and icon, contactme text and go button. Static inflate and bind methods all reach
 * the constructor, which fills nine slots through mapBindings and casts them into fields. The
 * binding has no expressions, so its lifecycle is only mDirtyFlags being set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evneren.meixiu.R;

/** 服务详情 */
public class ActivityServicedetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot per view id for mapBindings, with slot 0 left to the root, so the eight ids take 1 to
     * 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_share, 3);
        sViewsWithIds.put(R.id.lv_detail, 4);
        sViewsWithIds.put(R.id.rel_colloc, 5);
        sViewsWithIds.put(R.id.iv_colloc, 6);
        sViewsWithIds.put(R.id.contactme, 7);
        sViewsWithIds.put(R.id.go, 8);
    }

    public final TextView contactme;
    public final Button go;
    public final ImageView ivColloc;
    public final ImageView ivShare;
    public final ListView lvDetail;
    // views
    private final LinearLayout mboundView0;
    public final RelativeLayout relColloc;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    /**
     * Starts with every bit set and becomes 0x1 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityServicedetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots are the root plus eight ids. Raising a slot number above 8 without growing
        // this size leaves it outside the array.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contactme = (TextView) bindings[7];
        this.go = (Button) bindings[8];
        this.ivColloc = (ImageView) bindings[6];
        this.ivShare = (ImageView) bindings[3];
        this.lvDetail = (ListView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the string tag here makes a second bind on this root fail its tag check.
        this.mboundView0.setTag(null);
        this.relColloc = (RelativeLayout) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Assigned fields first, then a scheduled rebind, so hasPendingBindings is true until that
        // rebind runs.
        invalidateAll();
    }

    public static ActivityServicedetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityServicedetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding registered for this layout id. The cast assumes this
        // class.
        return (ActivityServicedetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_servicedetails, root, attachToRoot, bindingComponent);
    }

    public static ActivityServicedetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityServicedetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_servicedetails, null, false), bindingComponent);
    }

    public static ActivityServicedetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityServicedetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, the root of activity_search carries "layout/activity_search_0", so it fails
        // here and the message shows that tag.
        if (!"layout/activity_servicedetails_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServicedetailsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the work to a later executeBindings call.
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
        // Returns false for every variable id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together inside the lock keeps an invalidateAll from another
            // thread from slipping between them.
            mDirtyFlags = 0;
        }
    }
}
