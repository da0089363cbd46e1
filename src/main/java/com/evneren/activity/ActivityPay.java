/*
 * Lets the user choose between two payment methods for an order and starts that payment once the
 * server confirms the order can be paid. initView reads title, price and orderid from the intent
 * extras and makes the two rows act as a toggle that records the choice in PFID. The next button
 * posts the order to pay_order. A status of 0 sends message 1 to the handler, which runs
 * startPayment with the stored fields.
 */
package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evneren.base.BaseActivity;
import com.evneren.common.LSharePreference;
import com.evneren.common.PayFor;
import com.evneren.common.UserUntil;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityPayBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityPay extends BaseActivity {

    private ActivityPayBinding binding = null;
    private String price;
    private String title;

    /**
     * Holds "2" after the lin1 row checks its box and "1" after the lin2 row does; it stays null
     * until one of them does.
     */
    private String PFID;
    private String orderid;

    /**
     * Points at the most recently created ActivityPay, assigned in onCreate.
     */
    public static ActivityPay instance;

    private static final String NOTIFY_URL ="http://www.service.example/pay/alipay_notify/";


    /**
     * Created along with the activity on the main thread, so message 1 sent from the network
     * callback runs startPayment there instead of on OkHttp's worker thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                startPayment();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_pay);
        instance = this;
        initBar();
        initView();
        initClick();
    }

    private void initBar(){
        binding.payReservedetailToolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.payReservedetailToolbar.setNavigationIcon(R.mipmap.app_back);
        binding.payReservedetailToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView(){
        // Reads the extras without a null check, so the activity must be started with a bundle
        // holding title, price and orderid.
        title  = getIntent().getExtras().getString("title");
        price  = getIntent().getExtras().getString("price");
        orderid = getIntent().getExtras().getString("orderid");//获取ID
        binding.lin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a checked row only unchecks it and keeps PFID. Tapping an unchecked row
                // clears the other box first, so through these rows at most one box is checked.
                if(binding.payCheckboxzhifub.isChecked()){
                    binding.payCheckboxzhifub.setChecked(false);
                }else{
                    if(binding.payCheckboxweixin.isChecked()){
                        binding.payCheckboxweixin.setChecked(false);
                    }
                    PFID="2";
                    binding.payCheckboxzhifub.setChecked(true);
                }
            }
        });//支付宝付款
        binding.lin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.payCheckboxweixin.isChecked()){
                    binding.payCheckboxweixin.setChecked(false);
                }else{
                    if(binding.payCheckboxzhifub.isChecked()){
                        binding.payCheckboxzhifub.setChecked(false);
                    }
                    PFID="1";
                    binding.payCheckboxweixin.setChecked(true);
                }
            }
        });//微信
    }//初试化加载数据
    private void initClick(){
        // Written while the screen is being set up, before any click can happen.
        LSharePreference.getInstance(this).setString("stateactivity","2");

        binding.payReservedetailNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.payCheckboxzhifub.isChecked()||binding.payCheckboxweixin.isChecked()){
                    // The request is only enqueued here. The finish call on the next line runs at
                    // once, before any reply arrives.
                    checkOrderPayable();//判断是否可以提交订单
                    Aorder_particulars_item.instance.finish();
                }else{
                    Toast("请至少选择一种支付方式");
                }
            }
        });//下一步事件
    }//添加点击事件

    private void startPayment(){
        PayFor payFor = new PayFor(this,price,title,orderid,NOTIFY_URL);
        //当付款方式是支付宝的时候开始支付宝支付
        if(PFID.equals("2")){
            payFor.getPayZhF();
        }
        if(PFID.equals("1")){
            // The lin2 branch also passes an address built from orderid; order 123 ends its query
            // with order_id=123.
            payFor.getWxPF("https://www.service.example/?g=api&m=pay&a=weixin&order_id="+orderid);//如果选择了微信支付
        }

    }//开始支付程序

    private void checkOrderPayable(){
        startLoad();
        String url = "g=api&m=order&a=pay_order";
        FormEncodingBuilder form = new FormEncodingBuilder();
        form.add("uid",String.valueOf(UserUntil.getId(context)));
        form.add("code",UserUntil.getCode(context));
        form.add("orderid",orderid);

        Call call = getHttpCall(url,form);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("请求数据失败");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // stopLoad runs before the body is read, so the indicator is cleared even when
                // parsing fails.
                stopLoad();
                String  responseData = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    // optInt also yields 0 when status is absent, so that case proceeds to payment
                    // too.
                    if(jsonObject.optInt("status") == 0){
                        handler.sendEmptyMessage(1);
                    }else{
                        Toast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    // A malformed body is printed and reported, and payment never starts.
                    e.printStackTrace();
                    Toast("请求数据失败");
                }
            }
        });
    }//判断订单是否可以继续提交
}
