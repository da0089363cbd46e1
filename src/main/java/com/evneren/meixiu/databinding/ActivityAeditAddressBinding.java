/*
 * Binds the address-editing layout to typed view fields. A static table gives each view id a slot,
 * and the constructor asks ViewDataBinding.mapBindings to fill a 13-slot array from the view tree,
 * then casts each slot into a public final field. Every inflate and bind factory ends in the
 * constructor, and bind first checks the root view's tag. The only mutable state is mDirtyFlags,
 * guarded by the instance lock: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.evneren.meixiu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evneren.meixiu.R;

/**
 * 收货地址编辑类databinding
 */
public class ActivityAeditAddressBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are slots in the bindings array; slot 0 is kept for
     * the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);//标题
        sViewsWithIds.put(R.id.writes, 2);
        sViewsWithIds.put(R.id.address_city_r, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.address_city_tv, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.address_address, 7);//街道门牌号
        sViewsWithIds.put(R.id.address_address_edit, 8);
        sViewsWithIds.put(R.id.layout1, 9);
        sViewsWithIds.put(R.id.address_image, 10);
        sViewsWithIds.put(R.id.address_particulars_edit, 11);//详细地址
        sViewsWithIds.put(R.id.address_de_r, 12);//删除
    }

    public final TextView addressAddress;//街道门牌号
    public final EditText addressAddressEdit;
    public final RelativeLayout addressCityR;//所在省市
    public final TextView addressCityTv;
    public final RelativeLayout addressDeR;//删除
    public final ImageView addressImage;
    public final EditText addressParticularsEdit;//详细地址编辑
    public final ImageView imageView;
    public final LinearLayout layout1;
    public final TextView textView;
    public final Toolbar toolbar;
    public final Button writes;
    // views
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityAeditAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 13 covers the twelve mapped ids in slots 1 to 12 plus the root in slot 0, so it
        // must stay larger than every slot in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.addressAddress = (TextView) bindings[7];//街道门牌号
        this.addressAddressEdit = (EditText) bindings[8];
        this.addressCityR = (RelativeLayout) bindings[3];//所在省市
        this.addressCityTv = (TextView) bindings[5];
        this.addressDeR = (RelativeLayout) bindings[12];//删除
        this.addressImage = (ImageView) bindings[10];
        this.addressParticularsEdit = (EditText) bindings[11];//详细地址编辑
        this.imageView = (ImageView) bindings[6];
        this.layout1 = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it.
        this.mboundView0.setTag(null);
        this.textView = (TextView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.writes = (Button) bindings[2];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs before the first
        // frame.
        invalidateAll();
    }

    public static ActivityAeditAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAeditAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAeditAddressBinding) DataBindingUtil.inflate(inflater, R.layout.activity_aedit_address, root, attachToRoot, bindingComponent);
    }

    public static ActivityAeditAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAeditAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params apply, and then bind checks the
        // root tag.
        return bind(inflater.inflate(R.layout.activity_aedit_address, null, false), bindingComponent);
    }

    public static ActivityAeditAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAeditAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Because the constant is on the left, a null tag is also rejected: an untagged view
        // throws with a message ending in "view:null".
        if (!"layout/activity_aedit_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAeditAddressBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit, and any nonzero value means a rebind is due.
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
        // No layout variables are declared, so every variable id is refused.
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock makes hasPendingBindings report false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
