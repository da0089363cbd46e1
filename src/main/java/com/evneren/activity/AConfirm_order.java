/*
 * Collects booking details for one service, creates the order on the server and hands it to a
 * payment routine. onCreate copies the service and stylist data from the launching intent into
 * fields, shows them, and asks the server for the user's default address. Picker screens fill in
 * the name, phone, time, address and coupon through onActivityResult. OkHttp callbacks run off the
 * main thread, so they only store results in fields and post a numbered message. The handler then
 * updates views or starts the next request, and the order id, title and price saved by
 * confirmOrder are what checkOrderPayable and pay read later.
 */
package com.evneren.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evneren.base.BaseActivity;
import com.evneren.common.LSharePreference;
import com.evneren.common.PayFor;
import com.evneren.common.UserUntil;
import com.evneren.entity.OrderConfirmReback;
import com.evneren.entity.RequestDefaultAddressEntity;
import com.evneren.entity.ServiceDetailsEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityAconfirmOrderBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order confirmation screen. Pressing pay runs a fixed chain: confirmOrder, then message 3, then
 * checkOrderPayable, then message 4, then pay.
 */
public class AConfirm_order extends BaseActivity {
    /**
     * Assigned in onCreate, so it holds whichever instance of this screen was created last.
     */
    public static AConfirm_order instance;
    private ActivityAconfirmOrderBinding binding = null;
    /**
     * The image, name, price, activity_id and serviceId fields come from intent extras in
     * initData. title, price and orderid come from the confirm response. PFID is "1" or "2"
     * depending on which payment row was tapped last, and pay branches on it.
     */
    private String masterimg, mastername, serviceimg, servicename, serviceprice, activity_id,serviceId,price,title,orderid,PFID;
    private ServiceDetailsEntity serviceEntity;
    private RequestDefaultAddressEntity requestDefaultAddressEntity;
    /**
     * Sent as coupon_id by confirmOrder; it stays the empty string unless the coupon picker
     * returns data under request code 4.
     */
    private String couId="";
    private OrderConfirmReback orderConfirmReback;
    private static final String NOTIFY_URL="http://www.salon-service.example/pay/alipay_notify/";
    /**
     * Created on the main thread, so messages posted from network callbacks are handled there.
     * Codes 1 and 2 fill the views; codes 3 and 4 move the payment chain forward.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Log(requestDefaultAddressEntity.getData());
                // The address's name and phone are used only when both are non-null. Otherwise
                // both fall back to the values stored for the logged-in user, so the two fields
                // never come from different sources.
                if (requestDefaultAddressEntity.getData().getName() != null && requestDefaultAddressEntity.getData().getPhone() != null) {
                    binding.username.setText(requestDefaultAddressEntity.getData().getName());
                    binding.phonenumber.setText(requestDefaultAddressEntity.getData().getPhone());
                } else {
                    binding.username.setText(UserUntil.getName(context));
                    binding.phonenumber.setText(UserUntil.getPhone(context));
                }
                // A null address leaves the field unchanged, and an empty address field keeps the
                // pay button refusing to proceed.
                if (requestDefaultAddressEntity.getData().getAddress() != null){
                    binding.address.setText(requestDefaultAddressEntity.getData().getAddress());
                }
            }
            if (msg.what == 2) {
                LoadImage(binding.masterimg, masterimg);
                binding.mastername.setText(mastername);
                LoadImage(binding.serviceimg, serviceimg);
                binding.servicename.setText(servicename);
                binding.serviceprice.setText(serviceprice);
                // With serviceprice "99", the total label reads "¥:99".
                binding.price.setText("¥:"+serviceprice);
            }
            if (msg.what==3){
              checkOrderPayable();
            }
            if (msg.what==4){
                pay();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later view access goes through binding, so it must be set before the init calls
        // below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aconfirm_order);
        instance = this;
        initBar();
        initClick();
        initView();
        // This loading indicator is hidden in requestUserInfo's success or failure callback.
        startLoad();
        // Runs last, once the click handlers and views are in place, because it may post message
        // 2, which writes to the views.
        initData();
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initClick() {
        binding.payMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appointment time and address must both be non-empty; name and phone are not
                // checked here. A payment checkbox must also be checked before confirmOrder starts
                // the chain.
                if (binding.time.getText().toString().equals("") || binding.address.getText().toString().equals("")){
                    Toast("您的信息还没有填写完整");
                }else if (binding.checkboxzhifub.isChecked()||binding.checkboxweixin.isChecked()){
                    startLoad();
                    confirmOrder();
                }else{
                    Toast("请至少选择一种支付方式");
                }
            }
        });
    }

    /**
     * Makes the two payment rows behave like a radio group that can also be cleared. Tapping a
     * checked row unchecks it. Tapping an unchecked row unchecks the other row, records this row's
     * PFID and checks itself.
     */
    private void initView() {
        binding.lin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.checkboxzhifub.isChecked()){
                    binding.checkboxzhifub.setChecked(false);
                }else{
                    if (binding.checkboxweixin.isChecked()){
                        binding.checkboxweixin.setChecked(false);
                    }
                    // "2" makes pay call getPayZhF.
                    PFID="2";
                   binding.checkboxzhifub.setChecked(true);
                }
            }
        }); //支付宝
        binding.lin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.checkboxweixin.isChecked()){
                    binding.checkboxweixin.setChecked(false);
                }else{
                    if (binding.checkboxzhifub.isChecked()) {
                        binding.checkboxzhifub.setChecked(false);
                    }
                    // "1" makes pay call getWxPF.
                    PFID="1";
                    binding.checkboxweixin.setChecked(true);
                }
            }
        });//微信
    }

    private void initData() {
        // Without extras, no service data is shown and no address request is sent.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            activity_id = bundle.getString("activity_id");
            masterimg = bundle.getString("masterimg");
            mastername = bundle.getString("mastername");
            serviceimg = bundle.getString("serviceimg");
            servicename = bundle.getString("servicename");
            serviceprice = bundle.getString("serviceprice");
            serviceId = bundle.getString("id");
            // The extras are already in fields when message 2 is handled on the main thread.
            handler.sendEmptyMessage(2);
            requestUserInfo();
        }
    }
    /**
     * Posts code and uid to get_address. On status 0 the whole body is parsed with fastjson into
     * requestDefaultAddressEntity, and message 1 shows it. Any other status, or a body that is not
     * valid JSON, leaves the screen as it is.
     */
    private void requestUserInfo() {
        String url="g=api&m=order&a=get_address";
        FormEncodingBuilder builder=new FormEncodingBuilder();
        builder.add("code", UserUntil.getCode(context));
        builder.add("uid",String.valueOf(UserUntil.getId(context)));
        Call call=getHttpCall(url,builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("请求数据失败");
                stopLoad();
            }
            @Override
            public void onResponse(Response response) throws IOException {
                String responseData=response.body().string();
                stopLoad();
                Log(responseData);
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    // optInt returns 0 when "status" is missing or not a number, so a body without
                    // a status is treated the same as a successful one.
                    if (jsonObject.optInt("status")==0){
                        requestDefaultAddressEntity=com.alibaba.fastjson.JSONObject.parseObject(responseData, RequestDefaultAddressEntity.class);
                        handler.sendEmptyMessage(1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Second step of the chain: sends the orderid saved by confirmOrder to pay_order. Status 0
     * posts message 4, which runs pay. Any other status shows the server's message, and no payment
     * starts.
     */
    private void checkOrderPayable() {
        startLoad();
        String url="g=api&m=order&a=pay_order";
        FormEncodingBuilder builder=new FormEncodingBuilder();
        builder.add("orderid",orderid);
        builder.add("uid",String.valueOf(UserUntil.getId(context)));
        builder.add("code",UserUntil.getCode(context));
        Call call=getHttpCall(url,builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("请求数据失败");
            }
            @Override
            public void onResponse(Response response) throws IOException {
                String responseData=response.body().string();
                try {
                    stopLoad();
                    JSONObject jsonObject=new JSONObject(responseData);
                    if (jsonObject.optInt("status")==0){
                        handler.sendEmptyMessage(4);
                    }else {
                        Toast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * First step of the chain. It sends the name, phone, time and address exactly as shown on
     * screen, together with activity_id, serviceId as pid and couId as coupon_id.
     */
    private void confirmOrder() {
        // Written before the request goes out, so the value is set whether or not the order is
        // created.
        LSharePreference.getInstance(this).setString("stateactivity","1");
        String url="g=api&m=order&a=confirm";
        FormEncodingBuilder builder=new FormEncodingBuilder();
        builder.add("uid",String.valueOf(UserUntil.getId(context)));
        builder.add("code",UserUntil.getCode(context));
        builder.add("name",binding.username.getText().toString());
        builder.add("activity_id",activity_id);
        builder.add("phone",binding.phonenumber.getText().toString());
        builder.add("appointment_time",binding.time.getText().toString());
        builder.add("address",binding.address.getText().toString());
        builder.add("pid",serviceId);
        builder.add("coupon_id",couId);
        Call call=getHttpCall(url,builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("请求数据失败");
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String responseData=response.body().string();
                Log(responseData);
                stopLoad();
                try {
                    JSONObject jsonObject=new JSONObject(responseData);
                    // On success, title, price and orderid are stored before message 3 is posted,
                    // so checkOrderPayable and pay read values from this response.
                    if(jsonObject.optInt("status")==0){
                       orderConfirmReback=com.alibaba.fastjson.JSONObject.parseObject(responseData,OrderConfirmReback.class);
                       title= orderConfirmReback.getData().getTitle();
                       price= orderConfirmReback.getData().getPrice();
                       orderid= orderConfirmReback.getData().getOrderid();
                        handler.sendEmptyMessage(3);
                    }else{
                        Toast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast("请求数据失败");
                }
            }
        });
    }
    /**
     * Hands price, title, orderid and NOTIFY_URL to PayFor, then chooses the call from PFID. A
     * PFID other than "1" or "2" starts no payment.
     */
    private void pay() {

        PayFor payFor=new PayFor(this,price,title,orderid,NOTIFY_URL);
        if (PFID.equals("2")){
           payFor.getPayZhF();
        }
        if (PFID.equals("1")) {
            // The order id is appended as the order_id query parameter of the address passed to
            // getWxPF.
            payFor.getWxPF("https://www.salon-service.example/?g=api&m=pay&a=weixin&order_id="+orderid);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the starters below: 0 name, 1 phone, 2 time, 3 address, 4 coupon.
        // resultCode is not checked, so any returned intent updates its field, while a null intent
        // leaves the field unchanged.
        switch (requestCode) {
            case 0:
                if (data!=null){
                    Bundle bundle=data.getExtras();
                    String name=bundle.getString("name");
                    binding.username.setText(name);
                }
                break;
            case 1:
                if (data!=null){
                    Bundle bundle=data.getExtras();
                    String phonenumber=bundle.getString("phonenumber");
                    binding.phonenumber.setText(phonenumber);
                }
                break;
            case 2:
                if (data!=null){
                    Bundle bundle=data.getExtras();
                    String time=bundle.getString("time");
                    binding.time.setText(time);
                }
                break;
            case 3:
                if (data!=null){
                    Bundle bundle=data.getExtras();
                    String address=bundle.getString("address");
                    binding.address.setText(address);
                }
                break;
            case 4:
                if (data!=null){
                    Bundle bundle=data.getExtras();
                    // couId is what confirmOrder later sends as coupon_id. The money value only
                    // changes the label; for example, "10" shows "10元".
                    couId=bundle.getString("id");
                    Toast(couId+"-"+bundle.getString("money"));
                    binding.coupons.setText(bundle.getString("money")+"元");
                }
                break;
        }
    }

    /**
     * Each starter below uses the request code that onActivityResult maps to its field.
     */
    public void contactperson(View view) {
        Bundle bundle=new Bundle();
        bundle.putBoolean("isChoose",true);
        StartActivityForResult(ActivityContactPerson.class,0);
    }
    public void contactphone(View view) {
        Bundle bundle=new Bundle();
        bundle.putBoolean("isChoose",true);
        StartActivityForResult(ActivityContactPhone.class,1);
    }
    /**
     * The time picker receives serviceId under "pid" along with isChoose.
     */
    public void time(View view) {
        Bundle bundle=new Bundle();
        bundle.putString("pid", serviceId);
        bundle.putBoolean("isChoose",true);
        StartActivityForResult(ActivityServiceTime.class,bundle,2);
    }
    public void address(View view) {
        Bundle bundle=new Bundle();
        bundle.putString("selectaddress","selectaddress");
        StartActivityForResult(ASelectAddress.class,bundle,3);
    }
    public void coupons(View view) {
        Bundle bundle=new Bundle();
        bundle.putString("coupon","coupon");
        StartActivityForResult(ActivityCoupon.class,bundle,4);
    }
}
