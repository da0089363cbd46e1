/*
 * Lists the user's coupons fetched from the server and, when opened for choosing, returns the
 * tapped one. initData posts the user's id and code from UserUntil. The reply callback, off the
 * main thread, parses the reply into mCouponEntity and sends message 1; the handler then shows
 * either the empty tip or the list with a new CouponAdapter. initBar reads the "coupon" extra that
 * decides whether a tap selects. The writes button opens AMypacket.
 */
package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.evneren.adapter.CouponAdapter;
import com.evneren.base.BaseActivity;
import com.evneren.common.UserUntil;
import com.evneren.entity.CouponEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityCouponBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCoupon extends BaseActivity {

    private CouponAdapter mCouponAdapter;

    private ActivityCouponBinding binding = null;

    private CouponEntity mCouponEntity = new CouponEntity();

    /**
     * Holds the "coupon" extra; only the exact value "coupon" makes a row tap return a result.
     */
    private String coupon = null;

    /**
     * Built as a field on the main thread, so handleMessage runs there and may touch views; the
     * network callback reaches the views only through it.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                // A "list" that is non-empty text but holds no entries, such as "[]", reaches here
                // and shows the empty tip.
                if(mCouponEntity.getData().getList().size()==0){
                    binding.orderemptytip.setVisibility(View.VISIBLE);
                    binding.couponListview.setVisibility(View.GONE);
                }else{
                    binding.orderemptytip.setVisibility(View.GONE);
                    binding.couponListview.setVisibility(View.VISIBLE);
                }
                mCouponAdapter = new CouponAdapter(context,mCouponEntity.getData().getList());
                binding.couponListview.setAdapter(mCouponAdapter);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon);
        initBar();
        initData();
        initClick();
    }

    private void initClick() {

        binding.couponListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The row is read from CouponAdapter's static mData, not from parent.
                String couponId = CouponAdapter.mData.get(position).getId();
                String money = CouponAdapter.mData.get(position).getMoney();
                if(coupon!=null&&coupon.equals("coupon")){
                    bundle.putString("id",couponId);
                    bundle.putString("money",money);
                    // Result code 4 carries the coupon's id and money. A tap without the "coupon"
                    // extra leaves the screen open and returns nothing.
                    SetResult(4,bundle);

                    finish();
                }
            }
        });
        binding.writes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(AMypacket.class);
            }
        });

    }

    private void initBar() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            coupon = bundle.getString("coupon");
        }
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        startLoad();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("uid", String.valueOf(UserUntil.getId(context)));
        builder.add("code", UserUntil.getCode(context));
        Call call = getHttpCall("g=api&m=user&a=usercoupon",builder);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A failed request only stops the spinner: there is no toast, and the list stays
                // as it was.
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String string = response.body().string();
                Log(string+"123456");
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    JSONObject data = jsonObject.optJSONObject("data");
                    // Status 0 means success; any other status shows the message field of data,
                    // not of the top-level object.
                    if(jsonObject.optInt("status")==0){
                        String list = data.optString("list");
                        // optString gives an empty string when "list" is absent, so a missing list
                        // shows the no-more-data toast and sends no message, leaving the views
                        // unchanged.
                        if(list.length()<1){
                            Toast("没有数据了喔！");
                        }else {
                            // The whole reply is parsed again with fastjson into the entity the
                            // handler reads.
                            mCouponEntity = JSON.parseObject(string,CouponEntity.class);
                            handler.sendEmptyMessage(1);
                        }
                    }else {
                        Toast(data.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
