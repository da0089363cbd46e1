/*
 * Gives typed access to the home screen's views: a FrameLayout for page content and four
 * RelativeLayout cells, each paired by slot with an ImageView. The constructor fills a ten-slot
 * array through mapBindings and copies each slot to a public final field, which callers use
 * directly, since the binding holds no variables and executeBindings writes no view. Every inflate
 * and bind overload ends in the constructor, either through bind's tag check or through
 * DataBindingUtil.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evneren.meixiu.R;

/** 首页框架：内容区和四个底部标签 */
public class ActivityHomemainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order pairs each RelativeLayout with its ImageView: 2 and 3, 4 and 5, 6 and 7, 8
        // and 9; slot 1 is the content frame and 0 the root.
        sViewsWithIds.put(R.id.tabcontent, 1);
        sViewsWithIds.put(R.id.relmain, 2);
        sViewsWithIds.put(R.id.main, 3);
        sViewsWithIds.put(R.id.relreserve, 4);
        sViewsWithIds.put(R.id.reserve, 5);
        sViewsWithIds.put(R.id.relorder, 6);
        sViewsWithIds.put(R.id.order, 7);
        sViewsWithIds.put(R.id.relmy, 8);
        sViewsWithIds.put(R.id.my, 9);
    }

    /**
     * Fields are listed by name, not by slot; the casts in the constructor decide which slot each
     * one takes.
     */
    public final ImageView main;
    // views
    private final LinearLayout mboundView0;
    public final ImageView my;
    public final ImageView order;
    public final RelativeLayout relmain;
    public final RelativeLayout relmy;
    public final RelativeLayout relorder;
    public final RelativeLayout relreserve;
    public final ImageView reserve;
    public final FrameLayout tabcontent;
    /**
     * Starts all ones so the binding is pending from the start; guarded by the lock on this.
     */
    private long mDirtyFlags = -1;

    public ActivityHomemainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 10 is the root plus nine mapped IDs; a view whose type differs from its cast
        // below makes construction fail with ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.main = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so the same root cannot pass bind a second
        // time.
        this.mboundView0.setTag(null);
        this.my = (ImageView) bindings[9];
        this.order = (ImageView) bindings[7];
        this.relmain = (RelativeLayout) bindings[2];
        this.relmy = (RelativeLayout) bindings[8];
        this.relorder = (RelativeLayout) bindings[6];
        this.relreserve = (RelativeLayout) bindings[4];
        this.reserve = (ImageView) bindings[5];
        this.tabcontent = (FrameLayout) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind once every field is assigned.
        invalidateAll();
    }

    public static ActivityHomemainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomemainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding registered for this layout.
        return (ActivityHomemainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_homemain, root, attachToRoot, bindingComponent);
    }

    public static ActivityHomemainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomemainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from a container are not applied
        // before bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_homemain, null, false), bindingComponent);
    }

    public static ActivityHomemainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomemainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that is not an unbound root of this layout, reporting the tag it found,
        // null included.
        if (!"layout/activity_homemain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomemainBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is nothing but the whole binding to invalidate.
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
        // No variable ID matches, so the result is always false.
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
            // Only resets the flags under the lock, which is what hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
}
