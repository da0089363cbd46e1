/*
 * Binds the image preview screen: a Toolbar, the tvImgPostion and btnDel TextViews, a ViewPager
 * and a Button, all read once from the view tree into public final fields. The constructor maps
 * six slots with mapBindings, clears the root's layout tag, registers itself on the root and marks
 * itself dirty. bind checks that tag first, and the inflate overloads reach the constructor
 * through bind or DataBindingUtil. No variables exist, so a rebind only resets the dirty flag.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.meixiu.R;

/** 图片预览 */
public class ActivityImagePreviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_img_postion, 2);
        sViewsWithIds.put(R.id.btn_del, 3);
        sViewsWithIds.put(R.id.image_preview, 4);
        // Slot order follows the put calls: toolbar 1, label 2, btnDel 3, pager 4, btnOver 5, with
        // the root at 0.
        sViewsWithIds.put(R.id.btn_over, 5);
    }

    /**
     * Typed TextView; the cast in the constructor must match the view type in the layout or
     * construction throws.
     */
    public final TextView btnDel;
    public final Button btnOver;
    public final ViewPager imagePreview;
    // views
    private final LinearLayout mboundView0;
    public final Toolbar toolbar;
    public final TextView tvImgPostion;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 1; accessed under the
     * lock on this.
     */
    private long mDirtyFlags = -1;

    public ActivityImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five IDs above; a missing ID leaves its field null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnDel = (TextView) bindings[3];
        this.btnOver = (Button) bindings[5];
        this.imagePreview = (ViewPager) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag so this root view cannot be bound a second time through bind.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tvImgPostion = (TextView) bindings[2];
        setRootTag(root);
        // Requests a rebind only after every field is assigned.
        invalidateAll();
    }

    public static ActivityImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent and casts what DataBindingUtil returns for this layout.
        return (ActivityImagePreviewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_image_preview, root, attachToRoot, bindingComponent);
    }

    public static ActivityImagePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImagePreviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_image_preview, null, false), bindingComponent);
    }

    public static ActivityImagePreviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImagePreviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view lacking this exact tag, including a root whose tag the constructor
        // already cleared.
        if (!"layout/activity_image_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImagePreviewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 marks the whole binding dirty; there are no finer bits.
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
        // No variable ID is accepted, so callers always get false.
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
            // Clears the pending state under the lock without touching any view.
            mDirtyFlags = 0;
        }
    }
}
