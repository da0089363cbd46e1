/*
 * Loads a category's items page by page with a form POST (city, cid, order, p) and shows them in a
 * grid with three sort tabs. The network callbacks parse each page off the main thread and post it
 * to a Handler. The Handler merges it into the shared list and ends the loading dialog and both
 * refresh animations. Subclasses swap in their own layout, endpoint, item class, adapter and row
 * action through the protected hooks. onCreate calls setContent first, so the view fields exist
 * before anything else uses them.
 */
package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.evneren.adapter.ServiceListAdapter;
import com.evneren.base.BaseActivity;
import com.evneren.common.UserUntil;
import com.evneren.entity.ServiceListEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityServiceScreenBinding;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 分类服务列表: one category's services (extras id, title), sorted by the tabs 默认/销量/价格
 * (order "0"/"1"/"2"); pull down reloads page 0, pull up appends the next page. ActivityMasterScreen
 * lists a category's masters the same way.
 */
public class ActivityServiceScreen extends BaseActivity {

    /**
     * A raw list shared with the adapter. The handler clears it and appends to this same object,
     * so the adapter depends on it never being replaced.
     */
    protected List list = new ArrayList();
    private BaseAdapter adapter;
    private String cid;
    /**
     * The sort order sent to the server: the selected tab index as a string.
     */
    private String order = "0";
    /**
     * The page last requested; a reply for page 0 replaces the list instead of appending.
     */
    private int page = 0;
    // views of the screen's layout
    protected Toolbar toolbar;
    protected TextView tvTitle;
    protected View[] screens;
    protected TextView[] tvs;
    protected ImageView[] ivs;
    protected MaterialRefreshLayout refresh;
    protected AbsListView gridview;
    protected View orderemptytip;

    /** what 1: obj = the page's items, arg1 = its page number; what 0: the request failed. */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every reply, success or failure, ends the loading dialog and both pull animations.
            stopLoad();
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
            if (msg.what == 1) {
                List items = (List) msg.obj;
                // arg1 is the page captured when the request was made. A reply for page 0
                // therefore replaces the list even if page has changed since.
                if (msg.arg1 == 0) {
                    list.clear();
                } else if (items.isEmpty()) {
                    // An empty later page undoes the increment, so the next pull-up asks for the
                    // same page again. For example, if page 3 comes back empty, page returns to 2.
                    page--;
                    Toast("没有更多了");
                }
                list.addAll(items);
                adapter.notifyDataSetChanged();
                // The empty tip shows only when the list is still empty after the merge.
                orderemptytip.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    };

    /** Sets the layout and takes its views. */
    protected void setContent() {
        ActivityServiceScreenBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_service_screen);
        toolbar = binding.toolbar;
        tvTitle = binding.tvTitle;
        screens = new View[]{binding.screen1, binding.screen2, binding.screen3};
        tvs = new TextView[]{binding.tv1, binding.tv2, binding.tv3};
        ivs = new ImageView[]{binding.iv1, binding.iv2, binding.iv3};
        refresh = binding.refresh;
        gridview = binding.gridview;
        orderemptytip = binding.orderemptytip;
    }

    /**
     * The query string passed to getHttpCall; the form fields sent are the same whatever it
     * returns.
     */
    protected String api() {
        return "g=api&m=service&a=index";
    }

    /**
     * The element class fastjson parses each page's list into. It must match the cast in open and
     * the adapter's element type.
     */
    protected Class<?> itemType() {
        return ServiceListEntity.DataEntity.ListEntity.class;
    }

    protected BaseAdapter newAdapter() {
        return new ServiceListAdapter(context, list);
    }

    /** Opens the item at position. */
    protected void open(int position) {
        ServiceListEntity.DataEntity.ListEntity item = (ServiceListEntity.DataEntity.ListEntity) list.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        bundle.putString("title", item.getTitle());
        StartActivity(ActivityServiceDetails.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, then setContent, so the views exist before the title, toolbar
        // and listeners are set.
        super.onCreate(savedInstanceState);
        setContent();
        // The extras must be present. "id" becomes the cid sent with every request, and "title"
        // the toolbar text.
        Bundle bundle = getIntent().getExtras();
        cid = bundle.getString("id");
        tvTitle.setText(bundle.getString("title"));
        toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        toolbar.setNavigationIcon(R.mipmap.app_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = newAdapter();
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(position);
            }
        });
        for (int k = 0; k < 3; k++) {
            // Copied into a final local so each listener keeps its own tab index.
            final int i = k;
            screens[k].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(i);
                }
            });
        }
        refresh.setLoadMore(true);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down restarts from page 0, which the handler treats as a replace.
                page = 0;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-up advances the page before requesting; the handler rolls it back if that
                // page comes back empty.
                page++;
                initData();
            }
        });
        // Selecting the first tab makes the initial load, with the loading dialog shown.
        select(0);
    }

    /** Marks tab i (text colour and underline) and reloads page 0 in that order. */
    private void select(int i) {
        for (int k = 0; k < 3; k++) {
            tvs[k].setTextColor(k == i ? getResources().getColor(R.color.app_top) : Color.parseColor("#333333"));
            ivs[k].setVisibility(k == i ? View.VISIBLE : View.INVISIBLE);
        }
        // Tabs 0, 1 and 2 give order "0", "1" and "2"; any tab change restarts at page 0.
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
        // The page number is taken now, since page can change before the reply arrives.
        final int p = page;
        getHttpCall(api(), builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("连接失败！");
                // Message 0 only stops the loaders and leaves the list as it was.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Starts as what 0, so a non-zero status or a parse error only ends the loaders.
                Message msg = handler.obtainMessage(0);
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.optString("status").equals("0")) {
                        // data.list is "" when the page is empty
                        String items = jsonObject.optJSONObject("data").optString("list");
                        msg.what = 1;
                        msg.arg1 = p;
                        // A value that is not an array, such as an empty string, gives an empty
                        // page instead of a parse error.
                        msg.obj = items.startsWith("[") ? JSON.parseArray(items, itemType()) : new ArrayList();
                    } else {
                        Toast(jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                }
                // Sent on every path, including after an exception, so the loaders always stop.
                handler.sendMessage(msg);
            }
        });
    }
}
