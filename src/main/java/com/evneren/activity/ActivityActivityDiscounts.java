/*
 * Shows discount items for the user's city in a grid, with the screen title taken from the
 * launching intent. initData posts the city id to the discounts endpoint. When status is the
 * string "0", it parses the reply into discountEntity and sends message 1, whose handler sets an
 * AcitivtyDiscountAdapter on the grid. Tapping a cell opens ActivityServiceDetails with that
 * item's title and id.
 */
package com.evneren.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.evneren.adapter.AcitivtyDiscountAdapter;
import com.evneren.base.BaseActivity;
import com.evneren.common.UserUntil;
import com.evneren.entity.ActivityDiscountEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.AcitivtyActivityDiscountsBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONObject;

public class ActivityActivityDiscounts extends BaseActivity {
    private AcitivtyActivityDiscountsBinding binding;
    private ActivityDiscountEntity discountEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.acitivty_activity_discounts);
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        binding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("title",discountEntity.getData().getList().get(position).getTitle());
                bundle.putString("id",discountEntity.getData().getList().get(position).getId());
                StartActivity(ActivityServiceDetails.class,bundle);
            }
        });
    }

    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Callers must start this screen with extras holding "title". Without extras, bundle is
        // null here.
        binding.tvTitle.setText(bundle.getString("title"));
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        startLoad();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("city", UserUntil.getCityId(context));
        Call call = getHttpCall("g=api&m=index&a=discounts", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure only hides the loader, with no message and an empty grid.
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // This matches only when status is the JSON string "0". A numeric 0 comes back
                    // from opt as an Integer, which never equals the string. A missing status
                    // gives null, and the equals call throws into the catch below.
                    if (jsonObject.opt("status").equals("0")) {
                        // The parsed object is turned back into text and parsed again into the
                        // entity class.
                        discountEntity = JSON.parseObject(jsonObject.toString(), ActivityDiscountEntity.class);
                        handler.sendEmptyMessage(1);
                    } else {
                        Toast(jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    // Any exception, including malformed JSON or a null status, ends here with the
                    // same generic toast.
                    Toast("请求数据失败");
                }
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The adapter is set in the handler, which was created with the activity, rather
                // than in the network callback.
                AcitivtyDiscountAdapter adapter = new AcitivtyDiscountAdapter(context, discountEntity.getData().getList());
                binding.gridview.setAdapter(adapter);
            }
        }
    };
}
