/*
 * Binds the home screen layout R.layout.fragment_main and exposes 28 of its views as public
 * fields. These include a toolbar with location and search areas, a pull-to-refresh container, an
 * image cycle view, four title groups, two activity groups, a grid and a LinearLayout named views.
 * The static table gives each id a slot in the array mapBindings returns, and the constructor
 * casts slot by slot into the fields. All inflate and bind overloads reach the constructor. With
 * no variables or observed fields, executeBindings only clears the dirty flag.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.evneren.custom.ImageCycleViewMain;
import com.evneren.custom.NoScrollGridView;
import com.evneren.meixiu.R;

/** 首页 */
public class FragmentMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids fall in runs: each title group takes three consecutive slots for a LinearLayout, an
        // ImageView and a TextView, so title1 is 7 to 9 and title4 is 16 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rel_location, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(R.id.rel_search, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.cycleview, 6);
        sViewsWithIds.put(R.id.title1, 7);
        sViewsWithIds.put(R.id.iv_title1, 8);
        sViewsWithIds.put(R.id.tv_title1, 9);
        sViewsWithIds.put(R.id.title2, 10);
        sViewsWithIds.put(R.id.iv_title2, 11);
        sViewsWithIds.put(R.id.tv_title2, 12);
        sViewsWithIds.put(R.id.title3, 13);
        sViewsWithIds.put(R.id.iv_title3, 14);
        sViewsWithIds.put(R.id.tv_title3, 15);
        sViewsWithIds.put(R.id.title4, 16);
        sViewsWithIds.put(R.id.iv_title4, 17);
        sViewsWithIds.put(R.id.tv_title4, 18);
        // Each activity group takes four slots, its LinearLayout, one ImageView and two TextViews:
        // activity1 runs 19 to 22 and activity2 23 to 26.
        sViewsWithIds.put(R.id.activity1, 19);
        sViewsWithIds.put(R.id.iv_activity1_iv1, 20);
        sViewsWithIds.put(R.id.tv_activity1_tv1, 21);
        sViewsWithIds.put(R.id.tv_activity1_tv2, 22);
        sViewsWithIds.put(R.id.activity2, 23);
        sViewsWithIds.put(R.id.iv_activity2_iv2, 24);
        sViewsWithIds.put(R.id.tv_activity2_tv1, 25);
        sViewsWithIds.put(R.id.tv_activity2_tv2, 26);
        sViewsWithIds.put(R.id.gridview, 27);
        // views holds the top slot, 28, which fixes the array size passed below.
        sViewsWithIds.put(R.id.views, 28);
    }

    public final LinearLayout activity1;
    public final LinearLayout activity2;
    /**
     * ImageCycleViewMain and NoScrollGridView come from com.evneren.custom; the casts below need
     * the layout to declare exactly these classes.
     */
    public final ImageCycleViewMain cycleview;
    public final NoScrollGridView gridview;
    public final ImageView ivActivity1Iv1;
    public final ImageView ivActivity2Iv2;
    public final ImageView ivTitle1;
    public final ImageView ivTitle2;
    public final ImageView ivTitle3;
    public final ImageView ivTitle4;
    // views
    private final LinearLayout mboundView0;
    public final MaterialRefreshLayout refresh;
    public final RelativeLayout relLocation;
    public final RelativeLayout relSearch;
    public final LinearLayout title1;
    public final LinearLayout title2;
    public final LinearLayout title3;
    public final LinearLayout title4;
    public final Toolbar toolbar;
    public final TextView tvActivity1Tv1;
    public final TextView tvActivity1Tv2;
    public final TextView tvActivity2Tv1;
    public final TextView tvActivity2Tv2;
    public final TextView tvAddress;
    public final TextView tvTitle1;
    public final TextView tvTitle2;
    public final TextView tvTitle3;
    public final TextView tvTitle4;
    public final LinearLayout views;
    private long mDirtyFlags = -1;

    public FragmentMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 29 slots: the root at 0 and the 28 ids at 1 through 28; a new id in the table needs this
        // count raised.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // Fields are filled in name order, so slot numbers jump about; check each index against
        // the table, e.g. activity1 reads slot 19 and cycleview slot 6.
        this.activity1 = (LinearLayout) bindings[19];
        this.activity2 = (LinearLayout) bindings[23];
        this.cycleview = (ImageCycleViewMain) bindings[6];
        this.gridview = (NoScrollGridView) bindings[27];
        this.ivActivity1Iv1 = (ImageView) bindings[20];
        this.ivActivity2Iv2 = (ImageView) bindings[24];
        this.ivTitle1 = (ImageView) bindings[8];
        this.ivTitle2 = (ImageView) bindings[11];
        this.ivTitle3 = (ImageView) bindings[14];
        this.ivTitle4 = (ImageView) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root keeps no layout tag after mapping.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[5];
        this.relLocation = (RelativeLayout) bindings[2];
        this.relSearch = (RelativeLayout) bindings[4];
        this.title1 = (LinearLayout) bindings[7];
        this.title2 = (LinearLayout) bindings[10];
        this.title3 = (LinearLayout) bindings[13];
        this.title4 = (LinearLayout) bindings[16];
        this.toolbar = (Toolbar) bindings[1];
        this.tvActivity1Tv1 = (TextView) bindings[21];
        this.tvActivity1Tv2 = (TextView) bindings[22];
        this.tvActivity2Tv1 = (TextView) bindings[25];
        this.tvActivity2Tv2 = (TextView) bindings[26];
        this.tvAddress = (TextView) bindings[3];
        this.tvTitle1 = (TextView) bindings[9];
        this.tvTitle2 = (TextView) bindings[12];
        this.tvTitle3 = (TextView) bindings[15];
        this.tvTitle4 = (TextView) bindings[18];
        this.views = (LinearLayout) bindings[28];
        // Registers the binding on the root; the dirty flag is then set so a rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMainBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind verifies the "layout/fragment_main_0" tag
        // before construction.
        return bind(inflater.inflate(R.layout.fragment_main, null, false), bindingComponent);
    }

    public static FragmentMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, is rejected with RuntimeException before
        // any cast runs.
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout, since nothing finer is bound.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit remains, which includes the initial -1 until executeBindings
            // first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id: this layout declares no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to super, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps the take-and-reset consistent with
            // concurrent invalidateAll calls.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
