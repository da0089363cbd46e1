/*
 * Binds the views of the acitivty_activity_news layout to typed fields: a toolbar with title, a
 * background image, and three sections that each hold a layout, an image, a text and a
 * NoScrollListView. The constructor asks mapBindings for an array indexed by the slots registered
 * in sViewsWithIds and casts each slot to its field. inflate(inflater) and both bind methods pass
 * the tag check in bind before the constructor runs. The layout declares no variables or
 * expressions, so setVariable and onFieldChange return false, and executeBindings only clears the
 * dirty flags that invalidateAll sets.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneren.custom.NoScrollListView;
import com.evneren.meixiu.R;

/**
 * DataBinder for the com.evneren.meixiu.databinding.AcitivtyActivityNewsBinding class.
 */
public class AcitivtyActivityNewsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is not listed here and
     * is read as mboundView0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.activity1, 4);
        sViewsWithIds.put(R.id.iv1, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.listview1, 7);
        sViewsWithIds.put(R.id.activity2, 8);
        sViewsWithIds.put(R.id.iv2, 9);
        sViewsWithIds.put(R.id.tv2, 10);
        sViewsWithIds.put(R.id.listview2, 11);
        sViewsWithIds.put(R.id.activity3, 12);
        sViewsWithIds.put(R.id.iv3, 13);
        sViewsWithIds.put(R.id.tv3, 14);
        sViewsWithIds.put(R.id.listview3, 15);
    }
    // views
    public final android.widget.LinearLayout activity1;
    public final android.widget.LinearLayout activity2;
    public final android.widget.LinearLayout activity3;
    public final android.widget.ImageView iv1;
    public final android.widget.ImageView iv2;
    public final android.widget.ImageView iv3;
    public final android.widget.ImageView ivBg;
    public final NoScrollListView listview1;
    public final NoScrollListView listview2;
    public final NoScrollListView listview3;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tv1;
    public final android.widget.TextView tv2;
    public final android.widget.TextView tv3;
    public final android.widget.TextView tvTitle;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;

    public AcitivtyActivityNewsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 slots: index 0 plus the 15 ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.activity1 = (android.widget.LinearLayout) bindings[4];
        this.activity2 = (android.widget.LinearLayout) bindings[8];
        this.activity3 = (android.widget.LinearLayout) bindings[12];
        this.iv1 = (android.widget.ImageView) bindings[5];
        this.iv2 = (android.widget.ImageView) bindings[9];
        this.iv3 = (android.widget.ImageView) bindings[13];
        this.ivBg = (android.widget.ImageView) bindings[3];
        this.listview1 = (NoScrollListView) bindings[7];
        this.listview2 = (NoScrollListView) bindings[11];
        this.listview3 = (NoScrollListView) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag on the slot-0 layout is cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tv1 = (android.widget.TextView) bindings[6];
        this.tv2 = (android.widget.TextView) bindings[10];
        this.tv3 = (android.widget.TextView) bindings[14];
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks everything dirty and asks for a rebind; here the rebind only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this layout uses, and it means rebind everything.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock that invalidateAll uses. The copy
            // goes unused because there are no expressions to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AcitivtyActivityNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AcitivtyActivityNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AcitivtyActivityNewsBinding>inflate(inflater, R.layout.acitivty_activity_news, root,
                attachToRoot, bindingComponent);
    }

    public static AcitivtyActivityNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AcitivtyActivityNewsBinding inflate(LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then sent through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.acitivty_activity_news, null, false), bindingComponent);
    }

    public static AcitivtyActivityNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AcitivtyActivityNewsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/acitivty_activity_news_0 is accepted. Any other tag, including
        // null, throws a RuntimeException naming that tag.
        if (!"layout/acitivty_activity_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcitivtyActivityNewsBinding(bindingComponent, view);
    }
}
