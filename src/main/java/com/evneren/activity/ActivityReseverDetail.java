package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.evneren.adapter.ServiceListAdapter;
import com.evneren.base.BaseActivity;
import com.evneren.common.UserUntil;
import com.evneren.entity.ServiceListEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityReseverDetailBinding;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 预约分类: the services of the booking category in the extra "type" (a category id), titled
 * by "title"; pull down reloads page 0, pull up appends the next page. A cell opens the service.
 */
public class ActivityReseverDetail extends BaseActivity {

    private ActivityReseverDetailBinding binding;
    private List<ServiceListEntity.DataEntity.ListEntity> list = new ArrayList<>();
    private ServiceListAdapter adapter;
    private String cid;
    private int page = 0;

    /** what 1: obj = the page's items, arg1 = its page number; what 0: the request failed. */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopLoad();
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            if (msg.what == 1) {
                List<ServiceListEntity.DataEntity.ListEntity> items = (List<ServiceListEntity.DataEntity.ListEntity>) msg.obj;
                if (msg.arg1 == 0) {
                    list.clear();
                } else if (items.isEmpty()) {
                    page--;
                    Toast("没有更多了");
                }
                list.addAll(items);
                adapter.notifyDataSetChanged();
                binding.orderemptytip.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resever_detail);
        cid = getIntent().getStringExtra("type");
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ServiceListAdapter(context, list);
        binding.gridview.setAdapter(adapter);
        binding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId());
                bundle.putString("title", list.get(position).getTitle());
                StartActivity(ActivityServiceDetails.class, bundle);
            }
        });
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 0;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                initData();
            }
        });
        startLoad();
        initData();
    }

    private void initData() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("city", UserUntil.getCityId(context));
        builder.add("cid", cid);
        builder.add("order", "0");
        builder.add("p", "" + page);
        final int p = page;
        getHttpCall("g=api&m=service&a=index", builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("连接失败！");
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                Message msg = handler.obtainMessage(0);
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.optString("status").equals("0")) {
                        // data.list is "" when the page is empty
                        String items = jsonObject.optJSONObject("data").optString("list");
                        msg.what = 1;
                        msg.arg1 = p;
                        msg.obj = items.startsWith("[") ? JSON.parseArray(items, ServiceListEntity.DataEntity.ListEntity.class)
                                : new ArrayList<ServiceListEntity.DataEntity.ListEntity>();
                    } else {
                        Toast(jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                }
                handler.sendMessage(msg);
            }
        });
    }
}
