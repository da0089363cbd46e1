/*
 * Wraps the fragment_my layout in typed view fields. A static table gives 22 view ids slots 1 to
 * 22, and the constructor fills an array through mapBindings and casts each slot into a public
 * field. The static inflate and bind methods are the entry points that build an instance.
 * mDirtyFlags is guarded by the instance lock and shared by invalidateAll, hasPendingBindings and
 * executeBindings.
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

import com.evneren.custom.CircleImageView;
import com.evneren.meixiu.R;

public class FragmentMyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mylayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.my_iamges, 4);
        sViewsWithIds.put(R.id.my_names, 5);
        sViewsWithIds.put(R.id.my_phone, 6);
        sViewsWithIds.put(R.id.my_coupon, 7);
        sViewsWithIds.put(R.id.my_person_coupon, 8);
        sViewsWithIds.put(R.id.my_collect, 9);
        sViewsWithIds.put(R.id.my_person_collect, 10);
        sViewsWithIds.put(R.id.my_address, 11);
        sViewsWithIds.put(R.id.my_person_address, 12);
        sViewsWithIds.put(R.id.my_feedback, 13);
        sViewsWithIds.put(R.id.my_person_account, 14);
        sViewsWithIds.put(R.id.my_cache, 15);
        sViewsWithIds.put(R.id.my_person_order, 16);
        sViewsWithIds.put(R.id.my_cache_tv, 17);
        sViewsWithIds.put(R.id.iamges, 18);
        sViewsWithIds.put(R.id.my_about, 19);
        sViewsWithIds.put(R.id.my_person_dingdan, 20);
        sViewsWithIds.put(R.id.my_my, 21);
        sViewsWithIds.put(R.id.my_person_dingdans, 22);
    }
    // views
    @NonNull
    public final ImageView iamges;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView message;
    @NonNull
    public final RelativeLayout myAbout;
    @NonNull
    public final RelativeLayout myAddress;
    @NonNull
    public final RelativeLayout myCache;
    @NonNull
    public final TextView myCacheTv;
    @NonNull
    public final RelativeLayout myCollect;
    @NonNull
    public final RelativeLayout myCoupon;
    @NonNull
    public final RelativeLayout myFeedback;
    @NonNull
    public final CircleImageView myIamges;
    @NonNull
    public final RelativeLayout myMy;
    @NonNull
    public final TextView myNames;
    @NonNull
    public final ImageView myPersonAccount;
    @NonNull
    public final ImageView myPersonAddress;
    @NonNull
    public final ImageView myPersonCollect;
    @NonNull
    public final ImageView myPersonCoupon;
    @NonNull
    public final ImageView myPersonDingdan;
    @NonNull
    public final ImageView myPersonDingdans;
    @NonNull
    public final ImageView myPersonOrder;
    @NonNull
    public final TextView myPhone;
    @NonNull
    public final LinearLayout mylayout;
    @NonNull
    public final Toolbar toolbar;

    public FragmentMyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 23 covers the root in slot 0 plus the 22 mapped ids. For example, R.id.toolbar
        // is put at 2 above, so bindings[2] is cast to Toolbar below. A view of another type under
        // that id would make the cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.iamges = (ImageView) bindings[18];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later direct bind call on this same view fails
        // the tag check in bind.
        this.mboundView0.setTag(null);
        this.message = (ImageView) bindings[3];
        this.myAbout = (RelativeLayout) bindings[19];
        this.myAddress = (RelativeLayout) bindings[11];
        this.myCache = (RelativeLayout) bindings[15];
        this.myCacheTv = (TextView) bindings[17];
        this.myCollect = (RelativeLayout) bindings[9];
        this.myCoupon = (RelativeLayout) bindings[7];
        this.myFeedback = (RelativeLayout) bindings[13];
        this.myIamges = (CircleImageView) bindings[4];
        this.myMy = (RelativeLayout) bindings[21];
        this.myNames = (TextView) bindings[5];
        this.myPersonAccount = (ImageView) bindings[14];
        this.myPersonAddress = (ImageView) bindings[12];
        this.myPersonCollect = (ImageView) bindings[10];
        this.myPersonCoupon = (ImageView) bindings[8];
        this.myPersonDingdan = (ImageView) bindings[20];
        this.myPersonDingdans = (ImageView) bindings[22];
        this.myPersonOrder = (ImageView) bindings[16];
        this.myPhone = (TextView) bindings[6];
        this.mylayout = (LinearLayout) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, since it runs once super
        // returns. invalidateAll replaces that with 1 and asks for a rebind.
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
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so this holds only while
        // fragment_my maps to this class.
        return DataBindingUtil.<FragmentMyBinding>inflate(inflater, com.evneren.meixiu.R.layout.fragment_my, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.evneren.meixiu.R.layout.fragment_my, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyBinding(bindingComponent, view);
    }

}
