/*
 * Binds the collection screen's layout, which holds a toolbar, a button, a list and an empty-state
 * image. The constructor maps the view tree into a 6-slot array using the static id table and
 * casts each slot into a field. The static factories either inflate the layout or check the tag on
 * an existing view, and all of them reach the constructor. mDirtyFlags, read and written under the
 * instance lock, records whether a rebind is pending.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evneren.meixiu.R;

/**
 * 我的收藏binding
 */
public class ActivityAmyCollectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to array slots 1 to 5; slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);//标题栏
        sViewsWithIds.put(R.id.writes, 2);//编辑
        sViewsWithIds.put(R.id.recycler, 3); //recyclerview
        sViewsWithIds.put(R.id.orderemptytip, 4); //没数据时显示的背景图
        sViewsWithIds.put(R.id.img, 5); //没数据时显示的背景图
    }

    public final ImageView img;
    public final RelativeLayout orderemptytip;//没数据时显示的背景图
    public final RecyclerView recycler;
    public final Toolbar toolbar;
    public final Button writes;
    // views
    private final RelativeLayout mboundView0;
    /**
     * -1 keeps the binding pending until invalidateAll narrows the value to the single flag 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityAmyCollectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is five mapped ids plus the root, so it must exceed the highest slot in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.img = (ImageView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root once mapping has consumed it.
        this.mboundView0.setTag(null);
        this.orderemptytip = (RelativeLayout) bindings[4];//没数据时显示的背景图
        this.recycler = (RecyclerView) bindings[3]; //列表数据 RecyclerView
        this.toolbar = (Toolbar) bindings[1]; //标题栏
        this.writes = (Button) bindings[2];
        // Records this binding on the root so the view can return it later.
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    public static ActivityAmyCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAmyCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, and the cast relies on
        // that choice.
        return (ActivityAmyCollectBinding) DataBindingUtil.inflate(inflater, R.layout.activity_amy_collect, root, attachToRoot, bindingComponent);
    }

    public static ActivityAmyCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAmyCollectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_amy_collect, null, false), bindingComponent);
    }

    public static ActivityAmyCollectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAmyCollectBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without the expected tag, null included, throws instead of being bound to the
        // wrong layout.
        if (!"layout/activity_amy_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAmyCollectBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings after the flag is set; the lock is released first.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean invalidateAll ran after the last executeBindings.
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
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags here is the only place pending state is cleared.
            mDirtyFlags = 0;
        }
    }
}
