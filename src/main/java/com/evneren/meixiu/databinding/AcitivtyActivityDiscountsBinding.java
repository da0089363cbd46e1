/*
 * Links the discount list layout to fields for its toolbar, title and grid. The constructor takes
 * the views out of the inflated tree by the slot numbers in sViewsWithIds and then marks the
 * binding dirty. The layout declares no variables or observables, so setVariable, onFieldChange
 * and executeBindings have nothing to apply; only the dirty flag changes. Get an instance through
 * inflate or bind.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.meixiu.R;

/** 优惠活动列表 */
public class AcitivtyActivityDiscountsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.gridview, 3);
    }

    public final GridView gridview;
    // views
    private final LinearLayout mboundView0;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    /**
     * -1 sets every bit, so the binding starts dirty; invalidateAll in the constructor then
     * narrows this to bit 0.
     */
    private long mDirtyFlags = -1;

    public AcitivtyActivityDiscountsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Uses four slots: the root plus the three ids mapped above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.gridview = (GridView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the view has been matched.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        // Stores this binding on the root, so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    public static AcitivtyActivityDiscountsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AcitivtyActivityDiscountsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds in a single call.
        return (AcitivtyActivityDiscountsBinding) DataBindingUtil.inflate(inflater, R.layout.acitivty_activity_discounts, root, attachToRoot, bindingComponent);
    }

    public static AcitivtyActivityDiscountsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AcitivtyActivityDiscountsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached, and then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.acitivty_activity_discounts, null, false), bindingComponent);
    }

    public static AcitivtyActivityDiscountsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AcitivtyActivityDiscountsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws instead of being bound to the
        // wrong views.
        if (!"layout/acitivty_activity_discounts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcitivtyActivityDiscountsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the lock on this object, so a concurrent executeBindings cannot
            // lose the mark.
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
        // Returns false for every id, because the layout declares no variables.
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
            // Takes and clears the flags under the lock, so hasPendingBindings becomes false;
            // after that there are no expressions to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
