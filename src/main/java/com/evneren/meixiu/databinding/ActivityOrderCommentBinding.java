/*
 * Binds the activity_order_comment layout, a RelativeLayout root holding a toolbar, a
 * RoundImageView, three TextViews, an EditText, four RatingBar widgets and a Button, all exposed
 * as final fields for callers to read and set. mapBindings fills twelve slots from the id table,
 * and the constructor casts each into place, then records the binding on the root and marks it
 * dirty. The layout has no variables, so setVariable refuses every id and executeBindings does no
 * more than clear the dirty flags.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneren.meixiu.R;

public class ActivityOrderCommentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven child ids map to slots 1 to 11; slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ordercomment_toolbar, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.ordercomment_time, 5);
        sViewsWithIds.put(R.id.edittext, 6);
        sViewsWithIds.put(R.id.number, 7);
        sViewsWithIds.put(R.id.ratingBarzhuanye, 8);
        sViewsWithIds.put(R.id.ratingBarshoushi, 9);
        sViewsWithIds.put(R.id.ratingBargoutong, 10);
        sViewsWithIds.put(R.id.btn, 11);
    }
    /**
     * Dirty bits shared by the rebind methods under the instance lock. The initial -1 sets every
     * bit until invalidateAll reduces it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button btn;
    public final android.widget.EditText edittext;
    public final com.evneren.custom.RoundImageView img;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView name;
    public final android.widget.TextView number;
    public final android.widget.TextView ordercommentTime;
    public final android.support.v7.widget.Toolbar ordercommentToolbar;
    public final android.widget.RatingBar ratingBar;
    public final android.widget.RatingBar ratingBargoutong;
    public final android.widget.RatingBar ratingBarshoushi;
    public final android.widget.RatingBar ratingBarzhuanye;

    public ActivityOrderCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 slots: the root plus the 11 table entries. Reading bindings[11] depends on that
        // count.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btn = (android.widget.Button) bindings[11];
        this.edittext = (android.widget.EditText) bindings[6];
        this.img = (com.evneren.custom.RoundImageView) bindings[2];
        // The root here is cast to RelativeLayout, so the cast must follow the root type declared
        // in the layout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that bind() looks for, so the same root cannot be bound twice.
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[3];
        this.number = (android.widget.TextView) bindings[7];
        this.ordercommentTime = (android.widget.TextView) bindings[5];
        this.ordercommentToolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.ratingBar = (android.widget.RatingBar) bindings[4];
        this.ratingBargoutong = (android.widget.RatingBar) bindings[10];
        this.ratingBarshoushi = (android.widget.RatingBar) bindings[9];
        this.ratingBarzhuanye = (android.widget.RatingBar) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit this binding uses; requestRebind then schedules the pass
            // that calls executeBindings.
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
        // The local copy is taken under the lock and the field is zeroed in the same block, so a
        // concurrent invalidateAll lands either before or after the reset, never in between.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityOrderCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrderCommentBinding>inflate(inflater, com.evneren.meixiu.R.layout.activity_order_comment, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderCommentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then routes through bind(), so the layout tag check
        // applies here too.
        return bind(inflater.inflate(com.evneren.meixiu.R.layout.activity_order_comment, null, false), bindingComponent);
    }
    public static ActivityOrderCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderCommentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this layout's string, including a null tag, is
        // rejected with a RuntimeException.
        if (!"layout/activity_order_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderCommentBinding(bindingComponent, view);
    }
}
