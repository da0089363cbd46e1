/*
 * Holds references to the views of the listview_detail_head layout, looked up once when the
 * binding is built, so callers reach them as fields. The static inflate methods either delegate to
 * DataBindingUtil or inflate the layout themselves and hand the root to bind, which checks the
 * root's tag before constructing. The layout declares no variables, so setVariable accepts no id
 * and executeBindings only clears the dirty flag. mDirtyFlags is the only mutable state and is
 * read and written under the instance lock.
 */
package com.evneren.meixiu.databinding;

import android.support.annotation.NonNull;
import android.view.View;

import com.evneren.meixiu.R;

public class ListviewDetailHeadBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is taken by the
     * root, so numbering starts at 1. Changing a slot here means changing the matching cast index
     * in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cycleview, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rel, 3);
        sViewsWithIds.put(R.id.tv_price1_tv1, 4);
        sViewsWithIds.put(R.id.tv_price1_tv2, 5);
        sViewsWithIds.put(R.id.tv_price1_tv3, 6);
        sViewsWithIds.put(R.id.tv_price2_tv1, 7);
        sViewsWithIds.put(R.id.tag1, 8);
        sViewsWithIds.put(R.id.tag2, 9);
        sViewsWithIds.put(R.id.tv_info, 10);
        sViewsWithIds.put(R.id.iv_time, 11);
        sViewsWithIds.put(R.id.tv_time1, 12);
        sViewsWithIds.put(R.id.tv_time, 13);
        sViewsWithIds.put(R.id.tv_time2, 14);
        sViewsWithIds.put(R.id.tv_time3, 15);
        sViewsWithIds.put(R.id.tv_resever, 16);
        sViewsWithIds.put(R.id.master, 17);
        sViewsWithIds.put(R.id.iv_image, 18);
        sViewsWithIds.put(R.id.tv_name, 19);
        sViewsWithIds.put(R.id.rel_rating, 20);
        sViewsWithIds.put(R.id.tv_evaluate, 21);
        sViewsWithIds.put(R.id.star, 22);
        sViewsWithIds.put(R.id.tv_pri, 23);
        sViewsWithIds.put(R.id.tv_price, 24);
        sViewsWithIds.put(R.id.tv_ordn, 25);
        sViewsWithIds.put(R.id.tv_ordnum, 26);
        sViewsWithIds.put(R.id.iv_range, 27);
        sViewsWithIds.put(R.id.tv_rang, 28);
        sViewsWithIds.put(R.id.tv_rangs, 29);
        sViewsWithIds.put(R.id.talk, 30);
        sViewsWithIds.put(R.id.iv_talk, 31);
        sViewsWithIds.put(R.id.tv_talk, 32);
        sViewsWithIds.put(R.id.tv_talknum, 33);
        sViewsWithIds.put(R.id.xiangcerel1, 34);
        sViewsWithIds.put(R.id.xiangcerel2, 35);
        sViewsWithIds.put(R.id.beautifulpic, 36);
    }
    public final android.widget.ImageView beautifulpic;
    public final com.evneren.custom.ImageCycleViewDetail cycleview;
    public final com.evneren.custom.CircleImageView ivImage;
    public final android.widget.ImageView ivRange;
    public final android.widget.ImageView ivTalk;
    public final android.widget.ImageView ivTime;
    public final android.widget.RelativeLayout master;
    /**
     * Root LinearLayout of the layout, kept private because it has no id of its own.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rel;
    public final android.widget.RelativeLayout relRating;
    public final com.evneren.custom.RatingBar.MRatingBar star;
    public final android.widget.RelativeLayout tag1;
    public final android.widget.RelativeLayout tag2;
    public final android.widget.RelativeLayout talk;
    public final android.widget.TextView title;
    public final android.widget.TextView tvEvaluate;
    public final android.widget.TextView tvInfo;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvOrdn;
    public final android.widget.TextView tvOrdnum;
    public final android.widget.TextView tvPri;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvPrice1Tv1;
    public final android.widget.TextView tvPrice1Tv2;
    public final android.widget.TextView tvPrice1Tv3;
    public final android.widget.TextView tvPrice2Tv1;
    public final android.widget.TextView tvRang;
    public final android.widget.TextView tvRangs;
    public final android.widget.TextView tvResever;
    public final android.widget.TextView tvTalk;
    public final android.widget.TextView tvTalknum;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTime1;
    public final android.widget.TextView tvTime2;
    public final android.widget.TextView tvTime3;
    public final android.widget.RelativeLayout xiangcerel1;
    public final android.widget.RelativeLayout xiangcerel2;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings is already true before the constructor
     * calls invalidateAll. After that, 0x1 is the only bit this class sets.
     */
    private long mDirtyFlags = -1;

    public ListviewDetailHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The trailing 0 is the count of observable local fields; none are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Walks the tree under root and returns 37 entries: index 0 for the root and 1 to 36 from
        // sViewsWithIds. The count must stay one more than the largest slot, or the casts below go
        // out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.beautifulpic = (android.widget.ImageView) bindings[36];
        this.cycleview = (com.evneren.custom.ImageCycleViewDetail) bindings[1];
        this.ivImage = (com.evneren.custom.CircleImageView) bindings[18];
        this.ivRange = (android.widget.ImageView) bindings[27];
        this.ivTalk = (android.widget.ImageView) bindings[31];
        this.ivTime = (android.widget.ImageView) bindings[11];
        this.master = (android.widget.RelativeLayout) bindings[17];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/…" marker that bind checked; setRootTag below then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.rel = (android.widget.RelativeLayout) bindings[3];
        this.relRating = (android.widget.RelativeLayout) bindings[20];
        this.star = (com.evneren.custom.RatingBar.MRatingBar) bindings[22];
        this.tag1 = (android.widget.RelativeLayout) bindings[8];
        this.tag2 = (android.widget.RelativeLayout) bindings[9];
        this.talk = (android.widget.RelativeLayout) bindings[30];
        this.title = (android.widget.TextView) bindings[2];
        this.tvEvaluate = (android.widget.TextView) bindings[21];
        this.tvInfo = (android.widget.TextView) bindings[10];
        this.tvName = (android.widget.TextView) bindings[19];
        this.tvOrdn = (android.widget.TextView) bindings[25];
        this.tvOrdnum = (android.widget.TextView) bindings[26];
        this.tvPri = (android.widget.TextView) bindings[23];
        this.tvPrice = (android.widget.TextView) bindings[24];
        this.tvPrice1Tv1 = (android.widget.TextView) bindings[4];
        this.tvPrice1Tv2 = (android.widget.TextView) bindings[5];
        this.tvPrice1Tv3 = (android.widget.TextView) bindings[6];
        this.tvPrice2Tv1 = (android.widget.TextView) bindings[7];
        this.tvRang = (android.widget.TextView) bindings[28];
        this.tvRangs = (android.widget.TextView) bindings[29];
        this.tvResever = (android.widget.TextView) bindings[16];
        this.tvTalk = (android.widget.TextView) bindings[32];
        this.tvTalknum = (android.widget.TextView) bindings[33];
        this.tvTime = (android.widget.TextView) bindings[13];
        this.tvTime1 = (android.widget.TextView) bindings[12];
        this.tvTime2 = (android.widget.TextView) bindings[14];
        this.tvTime3 = (android.widget.TextView) bindings[15];
        this.xiangcerel1 = (android.widget.RelativeLayout) bindings[34];
        this.xiangcerel2 = (android.widget.RelativeLayout) bindings[35];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock, but requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ListviewDetailHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListviewDetailHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListviewDetailHeadBinding>inflate(inflater, com.evneren.meixiu.R.layout.listview_detail_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListviewDetailHeadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the two-argument form, using the default DataBindingComponent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListviewDetailHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.evneren.meixiu.R.layout.listview_detail_head, null, false), bindingComponent);
    }
    @NonNull
    public static ListviewDetailHeadBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListviewDetailHeadBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of this layout. The exception message shows the
        // tag actually found, which reads "null" when the view has no tag.
        if (!"layout/listview_detail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListviewDetailHeadBinding(bindingComponent, view);
    }
}
