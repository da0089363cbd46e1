/*
 * Binds the activity_master_details layout and gives callers direct final references to 22 views
 * inside its root LinearLayout, so they can fill in text, images, the rating widget and the grid
 * themselves. The static table maps each view's resource id to a slot in the array that
 * mapBindings fills, and the constructor copies each slot into a typed field. No variables are
 * declared: setVariable turns down every id, and executeBindings only clears mDirtyFlags, so a
 * rebind changes nothing on screen. Instances come from the inflate overloads or from bind(),
 * which checks the root's layout tag before calling the constructor.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneren.meixiu.R;

public class ActivityMasterDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are slot indices in the mapBindings array. Slot 0 is
     * left for the root, so the indices run from 1 to 22.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tool, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.coll, 4);
        sViewsWithIds.put(R.id.iv_collc, 5);
        sViewsWithIds.put(R.id.iv_image, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.rel_rating, 8);
        sViewsWithIds.put(R.id.tv_evaluate, 9);
        sViewsWithIds.put(R.id.star, 10);
        sViewsWithIds.put(R.id.tv_pri, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.tv_ordn, 13);
        sViewsWithIds.put(R.id.tv_ordnum, 14);
        sViewsWithIds.put(R.id.iv_range, 15);
        sViewsWithIds.put(R.id.tv_rang, 16);
        sViewsWithIds.put(R.id.tv_rangs, 17);
        sViewsWithIds.put(R.id.talk, 18);
        sViewsWithIds.put(R.id.iv_talk, 19);
        sViewsWithIds.put(R.id.tv_talk, 20);
        sViewsWithIds.put(R.id.tv_talknum, 21);
        sViewsWithIds.put(R.id.gridview, 22);
    }
    /**
     * Dirty bits read and written by invalidateAll, hasPendingBindings and executeBindings inside
     * synchronized blocks. The initial -1 means every bit is set until the constructor resets it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout coll;
    public final com.evneren.custom.NoScrollGridView gridview;
    public final android.widget.ImageView ivCollc;
    public final com.evneren.custom.CircleImageView ivImage;
    public final android.widget.ImageView ivRange;
    public final android.widget.ImageView ivTalk;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout relRating;
    public final com.evneren.custom.RatingBar.MRatingBar star;
    public final android.widget.RelativeLayout talk;
    public final android.widget.RelativeLayout tool;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvEvaluate;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvOrdn;
    public final android.widget.TextView tvOrdnum;
    public final android.widget.TextView tvPri;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvRang;
    public final android.widget.TextView tvRangs;
    public final android.widget.TextView tvTalk;
    public final android.widget.TextView tvTalknum;
    public final android.widget.TextView tvTitle;

    public ActivityMasterDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 23 covers the 22 indices from sViewsWithIds plus slot 0. Adding a view
        // therefore means adding a table entry and raising this count together, otherwise the new
        // index falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.coll = (android.widget.RelativeLayout) bindings[4];
        // Each cast must match the view type declared in the layout; a mismatch throws
        // ClassCastException while the binding is being constructed.
        this.gridview = (com.evneren.custom.NoScrollGridView) bindings[22];
        this.ivCollc = (android.widget.ImageView) bindings[5];
        this.ivImage = (com.evneren.custom.CircleImageView) bindings[6];
        this.ivRange = (android.widget.ImageView) bindings[15];
        this.ivTalk = (android.widget.ImageView) bindings[19];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root, so a later bind() on the same view fails the tag
        // check instead of creating a second binding.
        this.mboundView0.setTag(null);
        this.relRating = (android.widget.RelativeLayout) bindings[8];
        this.star = (com.evneren.custom.RatingBar.MRatingBar) bindings[10];
        this.talk = (android.widget.RelativeLayout) bindings[18];
        this.tool = (android.widget.RelativeLayout) bindings[1];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvEvaluate = (android.widget.TextView) bindings[9];
        this.tvName = (android.widget.TextView) bindings[7];
        this.tvOrdn = (android.widget.TextView) bindings[13];
        this.tvOrdnum = (android.widget.TextView) bindings[14];
        this.tvPri = (android.widget.TextView) bindings[11];
        this.tvPrice = (android.widget.TextView) bindings[12];
        this.tvRang = (android.widget.TextView) bindings[16];
        this.tvRangs = (android.widget.TextView) bindings[17];
        this.tvTalk = (android.widget.TextView) bindings[20];
        this.tvTalknum = (android.widget.TextView) bindings[21];
        this.tvTitle = (android.widget.TextView) bindings[3];
        // Records this binding on the root view so later lookups of that view can find it. It runs
        // after every field has been assigned.
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0;
        }
    }

    public static ActivityMasterDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMasterDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMasterDetailsBinding>inflate(inflater, com.evneren.meixiu.R.layout.activity_master_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityMasterDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMasterDetailsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind(), so the new root
        // must carry the expected layout tag.
        return bind(inflater.inflate(com.evneren.meixiu.R.layout.activity_master_details, null, false), bindingComponent);
    }
    public static ActivityMasterDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMasterDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one whose tag was already cleared by an
        // earlier binding, is rejected here with a RuntimeException.
        if (!"layout/activity_master_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMasterDetailsBinding(bindingComponent, view);
    }
}
