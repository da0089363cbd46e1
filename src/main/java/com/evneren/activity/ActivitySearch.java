/*
 * Searches services by the typed text within the user's city and shows the results in a paged
 * grid. The action button either starts a new search from page 0 or closes the screen, depending
 * on its label, which the text watcher keeps in step with the input. Pull-to-refresh restarts at
 * page 0 and load-more asks for the next page. Each reply is parsed on OkHttp's thread and handed
 * to the handler, which appends it to list and refreshes the grid. Tapping an item opens
 * ActivityServiceDetails with that item's id and title.
 */
package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.evneren.meixiu.databinding.ActivitySearchBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 服务搜索界面
 */
public class ActivitySearch extends BaseActivity {

    private ActivitySearchBinding binding;

    /**
     * Holds the latest parsed reply. The handler reads it for the empty-data toast, so it is
     * assigned before the message is sent.
     */
    private ServiceListEntity serviceListEntity;
    /**
     * Accumulates every loaded page and is the same list the adapter displays; it is cleared
     * before a new search or refresh.
     */
    private List<ServiceListEntity.DataEntity.ListEntity> list = new ArrayList<>();
    /**
     * Zero-based page sent to the server. Load-more raises it by one, and a failed request lowers
     * it again when it is above zero.
     */
    private int page = 0 ;
    private ServiceListAdapter adapter;

    /**
     * The adapter is created once with the same list reference, so the page's items (obj), added
     * here on the main thread, only need notifyDataSetChanged. The empty-data toast checks only the
     * latest page: if page 2 comes back empty, the toast shows while earlier items stay listed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                list.addAll((List<ServiceListEntity.DataEntity.ListEntity>) msg.obj);
                if(serviceListEntity.getData().getList().size()==0){
                    Toast("暂无数据哦");
                }
                if(adapter==null){
                    adapter = new ServiceListAdapter(context,list);
                    binding.gridview.setAdapter(adapter);
                }else{
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_search);
        initView();
        initClick();
    }

    private void initClick(){
        binding.edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even spaces, switches the button to search; emptying the
                // field switches it back to cancel.
                if(s.toString().length()>0){
                    binding.oper.setText("搜索");
                }else{
                    binding.oper.setText("取消");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });//输入框变化事件
        binding.oper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label alone decides the action, so text made only of spaces still runs a
                // search and sends an empty search value after trim.
                if(binding.oper.getText().equals("搜索")){
                   startLoad();
                    // Clearing and notifying before the request keeps stale rows and positions
                    // from showing while the new first page loads.
                    list.clear();
                    if(adapter!=null){
                        adapter.notifyDataSetChanged();
                    }
                    page = 0;
                    initData();
                }else{
                    finish();
                }
            }
        });
        binding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // the adapter shows all loaded pages, so read from the accumulated list
                bundle.putString("id",list.get(position).getId());
                bundle.putString("title",list.get(position).getTitle());
                StartActivity(ActivityServiceDetails.class,bundle);
            }
        });
        // Enables the load-more gesture, so onRefreshLoadMore below can fire.
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                list.clear();
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                page = 0 ;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is raised before the request, so with page 0 loaded the next call asks
                // for page 1.
                page++;
                initData();
            }
        });
    }

    private void initView(){
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The query uses the current page and the text as it is at call time, so editing the field
     * between pages changes what later pages ask for.
     */
    private void initData(){
        FormEncodingBuilder form = new FormEncodingBuilder();
                 form.add("city", UserUntil.getCityId(context));
                 form.add("code", UserUntil.getCode(context));
                 form.add("page", "" + page);
                 form.add("search", binding.edittext.getText().toString().trim());
        Call call = getHttpCall("g=api&m=service&a=index",form) ;
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Both finish calls run because either a refresh or a load-more may have started
                // this request. A failed load-more (page above 0) gives its page back.
                if(page>0){
                    page--;
                }
                stopLoad();
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Both refresh indicators and the loading indicator are stopped before parsing, so
                // they end whether or not the body is valid.
                stopLoad();
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Only a status equal to the string "0" counts as success. A numeric 0 is not
                    // equal to that string, and a missing status throws and lands in the catch
                    // below.
                    if(jsonObject.opt("status").equals("0")){
                        serviceListEntity = JSON.parseObject(jsonObject.toString(), ServiceListEntity.class);
                        // New items go to the handler, which appends them on the main thread
                        // and notifies the adapter.
                        handler.obtainMessage(1, serviceListEntity.getData().getList()).sendToTarget();
                    }else{
                        Toast(jsonObject.optString("message"));
                    }
                }catch (Exception e){
                    // Any exception, a parse failure included, shows this toast. Unlike onFailure,
                    // this path does not roll the page number back.
                    Toast("请求数据失败");
                }

            }
        });
    }
}
