/*
 * Gives the collection screen typed access to its back ImageView, two Buttons,
 * PagerSlidingTabStrip, ViewPager and root LinearLayout, and binds no data. The constructor walks
 * the inflated tree once, fills the final fields, puts this binding on the root and marks it
 * dirty. All inflate and bind overloads route to that constructor. executeBindings only resets the
 * dirty flags.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evneren.custom.PagerSlidingTabStrip;
import com.evneren.meixiu.R;

/** 我的收藏 */
public class ActivityCollectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot assignments: image_back is 1, writes1 is 2, writes2 is 3, tabs_collect is 4 and
     * viewpager_collect is 5. Slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_back, 1);
        sViewsWithIds.put(R.id.writes1, 2);
        sViewsWithIds.put(R.id.writes2, 3);
        sViewsWithIds.put(R.id.tabs_collect, 4);
        sViewsWithIds.put(R.id.viewpager_collect, 5);
    }

    public final ImageView imageBack;
    // views
    private final LinearLayout mboundView0;
    public final PagerSlidingTabStrip tabsCollect;
    public final ViewPager viewpagerCollect;
    public final Button writes1;
    public final Button writes2;
    private long mDirtyFlags = -1;

    public ActivityCollectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 6 is the root plus five ids. For example, tabs_collect sits in slot 4 and becomes
        // tabsCollect.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root layout once it has been read into slot 0.
        this.mboundView0.setTag(null);
        this.tabsCollect = (PagerSlidingTabStrip) bindings[4];
        this.viewpagerCollect = (ViewPager) bindings[5];
        this.writes1 = (Button) bindings[2];
        this.writes2 = (Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates activity_collect under the given parent and attaches it only when attachToRoot
        // is true.
        return (ActivityCollectBinding) DataBindingUtil.inflate(inflater, R.layout.activity_collect, root, attachToRoot, bindingComponent);
    }

    public static ActivityCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCollectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Uses no parent and does not attach. bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_collect, null, false), bindingComponent);
    }

    public static ActivityCollectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCollectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calls equals on the literal, so a null tag fails the check instead of raising a
        // NullPointerException.
        if (!"layout/activity_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCollectBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested after leaving the synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // This layout has no variables, so every call returns false.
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
            // Clears all flags. With no expressions, no views are touched here.
            mDirtyFlags = 0;
        }
    }
}
