/*
 * Binds the order-detail layout, whose views cover recipient, time, address, prices, payment type
 * and a pay button. The constructor fills a 22-slot array through ViewDataBinding.mapBindings,
 * using the static table that places each of twenty-one view ids in its own slot, and then casts
 * every slot to its field type. The factories either inflate the layout resource or verify the
 * root tag of an existing view, and both paths end in the constructor. Pending-rebind state lives
 * in mDirtyFlags and is only touched inside synchronized blocks, so invalidateAll,
 * hasPendingBindings and executeBindings see a consistent value.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evneren.custom.RoundImageView;
import com.evneren.meixiu.R;

/**
 * 订单详情
 */
public class ActivityAorderParticularsItemBinding extends ViewDataBinding {
    /**
     * No included layouts, so no nested bindings are created during mapping.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot table; slots run from 1 to 21, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.re_layout, 1);//返回栏
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.telephone, 3);//打电话
        sViewsWithIds.put(R.id.scrollviewd, 4);
        sViewsWithIds.put(R.id.username, 5);//收货人
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.phonenumber, 7);//电话号码
        sViewsWithIds.put(R.id.orderdetail_time, 8);//订单详情时间
        sViewsWithIds.put(R.id.orderdetail_address, 9);//订单详情地址
        sViewsWithIds.put(R.id.dashi, 10);
        sViewsWithIds.put(R.id.head_img, 11);//头像
        sViewsWithIds.put(R.id.name, 12);//姓名
        sViewsWithIds.put(R.id.cover_img, 13);//封面图
        sViewsWithIds.put(R.id.title, 14);//标题
        sViewsWithIds.put(R.id.total_price, 15);
        sViewsWithIds.put(R.id.coupon_price, 16);
        sViewsWithIds.put(R.id.pay_price, 17);
        sViewsWithIds.put(R.id.paytypelin, 18);
        sViewsWithIds.put(R.id.pay_type, 19);//支付方式
        sViewsWithIds.put(R.id.orderlin, 20);
        sViewsWithIds.put(R.id.payfor, 21);//在线支付
    }

    public final TextView couponPrice;
    public final ImageView coverImg;
    public final LinearLayout dashi;
    /**
     * The cast in the constructor requires the view at this id to be a RoundImageView.
     */
    public final RoundImageView headImg;//头像
    public final ImageView imageView;
    // views
    private final RelativeLayout mboundView0;
    public final TextView name;//姓名
    public final TextView orderdetailAddress;//订单详情地址
    public final TextView orderdetailTime;//订单详情时间
    public final LinearLayout orderlin;
    public final TextView payPrice;
    public final TextView payType;
    public final Button payfor;//支付按钮
    public final LinearLayout paytypelin;//支付方式
    public final TextView phonenumber;//收货人电话号码
    public final RelativeLayout reLayout;//返回键布局
    public final ScrollView scrollviewd;//上下滑动
    public final ImageView telephone;//收货人电话
    public final TextView title;
    public final Toolbar toolbar; //标题栏
    public final TextView totalPrice;//总价
    public final TextView username;//收货人姓名
    /**
     * Initialised to -1 so hasPendingBindings is true from construction; invalidateAll then sets
     * it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityAorderParticularsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 22 slots: the 21 ids in sViewsWithIds take slots 1 to 21, and the root takes slot 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.couponPrice = (TextView) bindings[16];
        this.coverImg = (ImageView) bindings[13];
        this.dashi = (LinearLayout) bindings[10];
        this.headImg = (RoundImageView) bindings[11];
        this.imageView = (ImageView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root after the mapping pass has used it.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[12];
        this.orderdetailAddress = (TextView) bindings[9];
        this.orderdetailTime = (TextView) bindings[8];
        this.orderlin = (LinearLayout) bindings[20];
        this.payPrice = (TextView) bindings[17];
        this.payType = (TextView) bindings[19];
        this.payfor = (Button) bindings[21];
        this.paytypelin = (LinearLayout) bindings[18];
        this.phonenumber = (TextView) bindings[7];
        this.reLayout = (RelativeLayout) bindings[1];
        this.scrollviewd = (ScrollView) bindings[4];
        this.telephone = (ImageView) bindings[3];
        this.title = (TextView) bindings[14];
        this.toolbar = (Toolbar) bindings[2];
        this.totalPrice = (TextView) bindings[15];
        this.username = (TextView) bindings[5];
        // Ties this binding to the root view so lookups from the view find it.
        setRootTag(root);
        // Flags the binding dirty and requests a rebind so the first binding pass is scheduled.
        invalidateAll();
    }

    public static ActivityAorderParticularsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAorderParticularsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds because the layout's root tag selects this binding class.
        return (ActivityAorderParticularsItemBinding) DataBindingUtil.inflate(inflater, R.layout.activity_aorder_particulars_item, root, attachToRoot, bindingComponent);
    }

    public static ActivityAorderParticularsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAorderParticularsItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent and false attach give a detached root, which bind then validates.
        return bind(inflater.inflate(R.layout.activity_aorder_particulars_item, null, false), bindingComponent);
    }

    public static ActivityAorderParticularsItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAorderParticularsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws RuntimeException, with the actual tag in the message.
        if (!"layout/activity_aorder_particulars_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAorderParticularsItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit; any nonzero value is read as pending.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag is visible to other threads.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, right after invalidateAll the value is 1, so this returns true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every variableId returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The swap happens under the lock so an invalidateAll racing with it is not lost.
            mDirtyFlags = 0;
        }
    }
}
