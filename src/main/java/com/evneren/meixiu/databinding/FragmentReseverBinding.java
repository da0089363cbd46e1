/*
 * Binds the fragment_resever layout to typed fields. The static table assigns 14 view ids to slots
 * 1 to 14, and the constructor fills a 15-slot array through mapBindings and casts each slot. The
 * static inflate and bind methods are the entry points. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evneren.custom.SpacingTextView;
import com.evneren.meixiu.R;

public class FragmentReseverBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the array index the constructor reads. For example, reserve_toolbar at 1
     * becomes reserveToolbar from bindings[1], and title3 at 14 is the highest slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.reserve_toolbar, 1);
        sViewsWithIds.put(R.id.tv_1, 2);
        sViewsWithIds.put(R.id.tv_2, 3);
        sViewsWithIds.put(R.id.reserve_rela, 4);
        sViewsWithIds.put(R.id.resever_layout, 5);
        sViewsWithIds.put(R.id.lin1, 6);
        sViewsWithIds.put(R.id.imageview1, 7);
        sViewsWithIds.put(R.id.title1, 8);
        sViewsWithIds.put(R.id.lin2, 9);
        sViewsWithIds.put(R.id.imageview2, 10);
        sViewsWithIds.put(R.id.title2, 11);
        sViewsWithIds.put(R.id.lin3, 12);
        sViewsWithIds.put(R.id.imageview3, 13);
        sViewsWithIds.put(R.id.title3, 14);
    }
    // views
    @NonNull
    public final ImageView imageview1;
    @NonNull
    public final ImageView imageview2;
    @NonNull
    public final ImageView imageview3;
    @NonNull
    public final LinearLayout lin1;
    @NonNull
    public final LinearLayout lin2;
    @NonNull
    public final LinearLayout lin3;
    @NonNull
    public final LinearLayout reserveFragment;
    @NonNull
    public final RelativeLayout reserveRela;
    @NonNull
    public final Toolbar reserveToolbar;
    @NonNull
    public final LinearLayout reseverLayout;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView title3;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final SpacingTextView tv2;

    public FragmentReseverBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 15 slots: the root at 0 and the 14 ids above. tv2 is cast to SpacingTextView,
        // so the view under tv_2 must be that class or the cast throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.imageview1 = (ImageView) bindings[7];
        this.imageview2 = (ImageView) bindings[10];
        this.imageview3 = (ImageView) bindings[13];
        this.lin1 = (LinearLayout) bindings[6];
        this.lin2 = (LinearLayout) bindings[9];
        this.lin3 = (LinearLayout) bindings[12];
        // The root, in slot 0, is the one field with no table entry. Its layout tag is cleared
        // next, so bind cannot accept this view again.
        this.reserveFragment = (LinearLayout) bindings[0];
        this.reserveFragment.setTag(null);
        this.reserveRela = (RelativeLayout) bindings[4];
        this.reserveToolbar = (Toolbar) bindings[1];
        this.reseverLayout = (LinearLayout) bindings[5];
        this.title1 = (TextView) bindings[8];
        this.title2 = (TextView) bindings[11];
        this.title3 = (TextView) bindings[14];
        this.tv1 = (TextView) bindings[2];
        this.tv2 = (SpacingTextView) bindings[3];
        setRootTag(root);
        // Overwrites the all-ones initial flags with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentReseverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReseverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This relies on fragment_resever resolving to this class.
        return DataBindingUtil.<FragmentReseverBinding>inflate(inflater, com.evneren.meixiu.R.layout.fragment_resever, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentReseverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReseverBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.evneren.meixiu.R.layout.fragment_resever, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentReseverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReseverBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_resever_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReseverBinding(bindingComponent, view);
    }

}
