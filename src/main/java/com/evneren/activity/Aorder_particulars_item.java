/*
 * Loads one order's details from the server, using the order id passed in the launching Intent,
 * and fills the screen with them. It also offers a bottom sheet for phoning the merchant, and a
 * button that either opens the payment screen or closes this one. requestData runs its callback on
 * OkHttp's background thread. On success it replaces bean and posts message 1 to handler, which
 * copies bean into the views on the main thread. The handler also writes the merchant number into
 * the sheet's button, and that label is later split to get the number to dial. finish first calls
 * setUserVisibleHint(true) on whichever order list fragments are visible.
 */
package com.evneren.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evneren.base.BaseActivity;
import com.evneren.common.UserUntil;
import com.evneren.custom.CustomDialog;
import com.evneren.entity.OrderDetailEntity;
import com.evneren.fragment.FragmentAll;
import com.evneren.fragment.FragmentUnderway;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityAorderParticularsItemBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class Aorder_particulars_item extends BaseActivity {

    private ActivityAorderParticularsItemBinding binding = null;
    private  String orderid;
    /**
     * Starts as an empty Data so the pay button can read it at any time. A successful response
     * replaces it whole.
     */
    private OrderDetailEntity.Data bean = new OrderDetailEntity.Data();
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aorder_particulars_item);
        // Static handle to the most recently created instance, readable from other classes.
        instance = this;
        initBar();
        // initView must come before the request starts, because it creates the sheet view that the
        // handler writes the merchant number into.
        initView();
        startLoad();
        initData();
    }



    private Dialog dialog;
    private View view;
    private void initBar() {
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initView() {

        // The inflated view is kept in a field because the handler later looks up btn_pics in it
        // to set the merchant label.
        view = getLayoutInflater().inflate(R.layout.calltelephone, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initDialog(view);


        binding.telephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });


        binding.payfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label that the handler writes decides the action. With "去付款" (an unpaid
                // order), it opens ActivityPay with the title, the pay price and the order id.
                // With any other label, it closes this screen.
                if (binding.payfor.getText().equals("去付款")){
                    Bundle  bundle = new  Bundle();
                    bundle.putString("title", bean.getTitle());
                    bundle.putString("price", bean.getPay_price());
                    bundle.putString("orderid",orderid);
                    StartActivity(ActivityPay.class,bundle);
                }else {
                    finish();
                }
            }
        });
    }

    public void initData(){

        // With no extras, no request is sent, orderid stays null and the views keep their layout
        // contents.
        if (getIntent().getExtras()!=null){
            orderid  =  getIntent().getExtras().getString("orderid");
            requestData(orderid);
        }
    }

    // orderid: 订单ID
    private void requestData(String orderid) {
        String url = "g=api&m=order&a=detail";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        Log(orderid);
        builder.add("orderid", orderid);
        // The user code from UserUntil is sent together with the order id.
        builder.add("code", UserUntil.getCode(context));
        Call call = getHttpCall(url, builder);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("请求数据失败");
                stopLoad();
            }
            @Override
            public void onResponse(Response response) throws IOException {
                // This callback runs off the main thread, so nothing here touches views directly.
                final String responseData = response.body().string();
                Log(responseData);
                // Loading stops as soon as a body arrives, whatever its status.
                stopLoad();
                try {
                    JSONObject jsonObject  = new JSONObject(responseData);
                    // A status of 0 means success. optInt also yields 0 when status is absent or
                    // not a number, so those cases take this branch as well.
                    if (jsonObject.optInt("status")==0){
                        bean = JSON.parseObject(responseData,OrderDetailEntity.class).getData();
                        // The view updates are handed to the main-thread handler as message 1.
                        handler.sendEmptyMessage(1);
                    }else {
                        Toast(jsonObject.optString("message"));
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    Toast("请求数据失败");
                }
            }
        });
    }

    /**
     * The Handler is created while the activity is being constructed on the main thread, so
     * handleMessage runs there and may touch views.
     */
    private Handler handler  = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                binding.username.setText(bean.getOname());
                binding.phonenumber.setText(bean.getPhone());
                binding.orderdetailTime.setText(bean.getAppointment_time());
                binding.orderdetailAddress.setText(bean.getAddress());
                binding.name.setText(bean.getName());
                binding.title.setText(bean.getTitle());
                LoadImage(binding.headImg,bean.getHead_img());
                LoadImage(binding.coverImg,bean.getCover_img());
                binding.totalPrice.setText(bean.getTotal_price());
                // Only the coupon price gets the "元" suffix; the other prices are shown as
                // received.
                binding.couponPrice.setText(bean.getCoupon_price()+"元");
                binding.payPrice.setText(bean.getPay_price());

                Button btn = (Button) view.findViewById(R.id.btn_pics);
                // The label becomes "商家电话:" plus the number, for example "商家电话:12345", which the
                // call button later splits on ':' into ["商家电话", "12345"].
                btn.setText("商家电话:"+bean.getMobile());

                // Any status other than "待付款" turns the button into a plain "返回" that closes the
                // screen.
                if (bean.getStatus().equals("待付款")){
                    binding.payfor.setText("去付款");
                }else {
                    binding.payfor.setText("返回");
                }

            }
        }
    };

    /**
     * Wires the two buttons of the call sheet. The dialog field must already exist, because cancel
     * dismisses it, and initView assigns it just before this call.
     */
    private void initDialog(View view) {

        final Button btn = (Button) view.findViewById(R.id.btn_pics);
        Button cancel = (Button) view.findViewById(R.id.btn_cncel);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });



        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A second confirmation dialog is shown before any call is placed.
                CustomDialog alertDialog = new CustomDialog.Builder(context).setMessage("确定联系商家吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // parts[1] exists only after the handler has written a label with a
                                // number; before that, or with no number, there is none to call.
                                String[] parts = btn.getText().toString().split(":");
                                if (parts.length < 2) {
                                    dialog.dismiss();
                                    return;
                                }
                                Toast.makeText(getApplicationContext(), "正在呼叫  " + parts[1], Toast.LENGTH_LONG).show();
                                Uri uri = Uri.parse("tel:" + parts[1]);
                                // ACTION_CALL places the call directly instead of opening the
                                // dialer, and needs the CALL_PHONE permission.
                                Intent intent = new Intent(Intent.ACTION_CALL, uri);
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }).create();
                alertDialog.show();

            }
        });

    }

    private void showDialog() {
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The window is offset by the full display height so that the sheet sits against the
        // bottom of the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围消失
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }



    public static Aorder_particulars_item instance = null;

    @Override
    public void finish() {
        // Repeats setUserVisibleHint(true) on each order list fragment that is currently visible,
        // so that the fragment's handling of that call runs before this screen closes. Fragments
        // that are absent or hidden are left alone.
        if (FragmentAll.fragmentAll != null && FragmentAll.fragmentAll.getUserVisibleHint()) {
            FragmentAll.fragmentAll.setUserVisibleHint(true);
        }

        if (FragmentUnderway.fragmentUnderway != null && FragmentUnderway.fragmentUnderway.getUserVisibleHint()) {
            FragmentUnderway.fragmentUnderway.setUserVisibleHint(true);
        }
        super.finish();
    }

}
