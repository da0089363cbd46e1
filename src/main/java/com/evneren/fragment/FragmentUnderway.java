/*
 * Shows the user's orders with status 1 as a paged, pull-to-refresh list. Becoming visible, or the
 * adapter's changeData callback, resets page and loadingMore and posts message 4, which starts the
 * loader and requests page 0. The OkHttp callback runs on a worker thread and reports through
 * handler: message 1 installs a new adapter for a first page, message 3 appends a later page, and
 * message 2 ends the refresh after an empty, failed or rejected reply. The page, loadingMore and
 * list fields are shared by the callback and the handler and decide whether a result replaces or
 * extends the list.
 */
package com.evneren.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.evneren.adapter.OrderAdapter;
import com.evneren.base.BaseFragment;
import com.evneren.common.UserUntil;
import com.evneren.entity.OrderEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.FragmentFragmentUnderwayBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentUnderway extends BaseFragment {
    private FragmentFragmentUnderwayBinding binding;
    /**
     * Zero-based page index sent as "p"; a pull-to-refresh or a reset sets it to 0, and each
     * load-more adds 1.
     */
    private int page = 0;
    private OrderEntity orderEntity = new OrderEntity();
    private List<OrderEntity.DataBean.ListBean> list = new ArrayList<>();
    private OrderAdapter orderAdapter;
    /**
     * True while the request in flight is a load-more; the failure path and handler messages 2 and
     * 3 read it to choose between replacing and appending.
     */
    private Boolean loadingMore = false;
    /**
     * Reassigned in each onCreateView to the newest instance and not cleared anywhere in this
     * class.
     */
    public static FragmentUnderway fragmentUnderway;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_underway, container, false);
        fragmentUnderway = this;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }
    private void initView() {
        // Load-more stays off until a non-empty page arrives and turns it on; a reply with an
        // empty list turns it off again.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The list is cleared before the request so the old rows vanish at once; page 0
                // then comes back through message 1 with a new adapter.
                if (list != null) {
                    list.clear();
                }
                if (orderAdapter != null) {
                    orderAdapter.notifyDataSetChanged();
                }
                loadingMore = false;
                page = 0;
                requestData(page);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadingMore = true;
                // Example: after pages 0 and 1, the next load-more asks for page 2; if that
                // request fails, onFailure sets page back to 1.
                page += 1;
                requestData(page);
            }
        });
    }
    public void initData(){
        requestData(page);
    }
    /**
     * The page parameter shadows the field, which is why onFailure has to name
     * FragmentUnderway.this.page.
     */
    public void requestData(int page){
        String url = "g=api&m=order&a=index";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("p", ""+page);
        // Asks only for orders with status 1; the user id and code identify the caller.
        builder.add("status","1");
        builder.add("uid",String.valueOf(UserUntil.getId(context)));
        builder.add("code",UserUntil.getCode(context));
        Call call = getHttpCall(url,builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("请求数据失败");
                // A failed load-more gives its page back.
                if (loadingMore) {
                    FragmentUnderway.this.page--;
                }
                handler.sendEmptyMessage(2);
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String responseData = response.body().string();
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if (jsonObject.optInt("status") == 0){
                        // An empty string for list means this page has no rows; if the list key is
                        // missing, get throws JSONException and the catch below posts message 2.
                        if(jsonObject.optJSONObject("data").get("list").toString().equals("")){
                            if(list.size()!=0){
                                    // 没有更多的数据
                            }
                            binding.refresh.setLoadMore(false);
                            handler.sendEmptyMessage(2);
                        }else{
                            binding.refresh.setLoadMore(true);
                            orderEntity = JSON.parseObject(responseData, OrderEntity.class);
                            if(loadingMore){
                                // The page's own list travels inside the message, so the append
                                // runs on the handler's thread and not on this worker thread.
                                handler.obtainMessage(3, orderEntity.getData().getList()).sendToTarget();
                            }else {
                                // The first page replaces the list object, and message 1 builds a
                                // new adapter around it. Later pages are appended to that same
                                // object by message 3, on the main thread, which then notifies.
                                list = orderEntity.getData().getList();
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }else{
                        Toast(jsonObject.optString("message"));
                        handler.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }
    private Handler handler  =new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // The adapter gets changeDataListener, so an action inside a row can ask for a
                // full reload through message 4.
                orderAdapter = new OrderAdapter(context,list,changeDataListener);
                binding.lvListUnderway.setAdapter(orderAdapter);
                binding.orderemptytip.setVisibility(View.INVISIBLE);
                orderAdapter.notifyDataSetChanged();
            }else if(msg.what==2){
                // The empty tip appears only when the first page is empty, and the list is emptied
                // under it. An empty load-more page hides it.
                if(!loadingMore){
                    binding.orderemptytip.setVisibility(View.VISIBLE);
                    list.clear();
                    if(orderAdapter!=null) orderAdapter.notifyDataSetChanged();
                }else{
                    binding.orderemptytip.setVisibility(View.INVISIBLE);
                }
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }else if(msg.what==3){
                // Appends to the same object message 1 gave the adapter, so a notify is enough;
                // orderAdapter must already exist, which holds once page 0 has loaded.
                list.addAll((List<OrderEntity.DataBean.ListBean>) msg.obj);
                orderAdapter.notifyDataSetChanged();
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }else if(msg.what==4){
                startLoad();
                initData();
            }
        }
    };
@Override
public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Each time the page becomes visible the list restarts from page 0; becoming invisible does
    // nothing.
    if(isVisibleToUser){
        page = 0;
        loadingMore = false;
        handler.sendEmptyMessage(4);
    }


}
    private OrderAdapter.ChangeDataListener changeDataListener = new OrderAdapter.ChangeDataListener() {
        @Override
        public void changeData() {
            page=0;
            loadingMore=false;
            handler.sendEmptyMessage(4);
        }
    };
}
