package com.evneren.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.evneren.base.BaseActivity;
import com.evneren.common.UserUntil;
import com.evneren.custom.RatingBar.MRatingBar;
import com.evneren.custom.RatingBar.StarLayoutParams;
import com.evneren.entity.GreatCollectEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityMasterScreenBinding;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 大师列表: the masters of a category (extras id, title), sorted by the three tabs (order
 * "0"/"1"/"2"); pull down reloads page 0, pull up appends the next page. A row opens the master.
 */
public class ActivityMasterScreen extends BaseActivity {

    private ActivityMasterScreenBinding binding;
    private List<GreatCollectEntity.DataEntity.ListEntity> list = new ArrayList<>();
    private MasterAdapter adapter;
    private String cid;
    private String order = "0";
    private int page = 0;

    /** what 1: obj = the page's items, arg1 = its page number; what 0: the request failed. */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopLoad();
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            if (msg.what == 1) {
                List<GreatCollectEntity.DataEntity.ListEntity> items = (List<GreatCollectEntity.DataEntity.ListEntity>) msg.obj;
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_master_screen);
        Bundle bundle = getIntent().getExtras();
        cid = bundle.getString("id");
        binding.tvTitle.setText(bundle.getString("title"));
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new MasterAdapter(context, list);
        binding.gridview.setAdapter(adapter);
        binding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId());
                bundle.putString("title", list.get(position).getName());
                StartActivity(ActivityMasterDetails.class, bundle);
            }
        });
        View.OnClickListener tab = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(v == binding.screen1 ? 0 : v == binding.screen2 ? 1 : 2);
            }
        };
        binding.screen1.setOnClickListener(tab);
        binding.screen2.setOnClickListener(tab);
        binding.screen3.setOnClickListener(tab);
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
        select(0);
    }

    /** Marks tab i (text colour and underline) and reloads page 0 in that order. */
    private void select(int i) {
        TextView[] tvs = {binding.tv1, binding.tv2, binding.tv3};
        ImageView[] ivs = {binding.iv1, binding.iv2, binding.iv3};
        for (int k = 0; k < 3; k++) {
            tvs[k].setTextColor(k == i ? getResources().getColor(R.color.app_top) : Color.parseColor("#333333"));
            ivs[k].setVisibility(k == i ? View.VISIBLE : View.INVISIBLE);
        }
        order = "" + i;
        page = 0;
        startLoad();
        initData();
    }

    private void initData() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("city", UserUntil.getCityId(context));
        builder.add("cid", cid);
        builder.add("order", order);
        builder.add("p", "" + page);
        final int p = page;
        getHttpCall("g=api&m=master&a=index", builder).enqueue(new Callback() {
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
                        msg.obj = items.startsWith("[") ? JSON.parseArray(items, GreatCollectEntity.DataEntity.ListEntity.class)
                                : new ArrayList<GreatCollectEntity.DataEntity.ListEntity>();
                    } else {
                        Toast(jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                }
                handler.sendMessage(msg);
            }
        });
    }

    /** Master rows on the plain listview_collect_item layout (its checkbox stays hidden). */
    private static class MasterAdapter extends com.evneren.base.BaseAdapter {
        private List<GreatCollectEntity.DataEntity.ListEntity> list;

        MasterAdapter(Context context, List<GreatCollectEntity.DataEntity.ListEntity> list) {
            super.BaseAdapter(context);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_collect_item, null);
            }
            GreatCollectEntity.DataEntity.ListEntity item = list.get(position);
            LoadImage((ImageView) convertView.findViewById(R.id.collect_image), item.getHead_img());
            ((TextView) convertView.findViewById(R.id.collect_tv_name)).setText(item.getName());
            ((TextView) convertView.findViewById(R.id.collect_num)).setText(item.getOrder_taking_num());
            ((TextView) convertView.findViewById(R.id.collect_price)).setText("￥" + item.getAverage_price());
            StarLayoutParams params = new StarLayoutParams();
            params.setSelectedStarNum(Float.parseFloat(item.getEvaluate()));
            ((MRatingBar) convertView.findViewById(R.id.collect_ratingBar)).setStarParams(params);
            convertView.findViewById(R.id.collect_cb).setVisibility(View.GONE);
            return convertView;
        }
    }
}
