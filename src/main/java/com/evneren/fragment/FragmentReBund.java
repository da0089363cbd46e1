/*
 * Lists the user's orders for one status, with pull-to-refresh and page-by-page loading.
 * requestData posts page, status 3, uid and code to the order index route. Its OkHttp callback
 * parses the reply and passes the result to handler by message number, so views change on the
 * handler's thread rather than the callback thread. page and loadingMore are shared by the refresh
 * listener, the callback and the handler. A refresh, becoming visible, or the adapter's changeData
 * callback resets them to page 0 in replace mode, while a load-more raises page and appends.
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
import com.evneren.common.LSharePreference;
import com.evneren.common.UserUntil;
import com.evneren.entity.OrderEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.FragmentFragmentRebundBinding;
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

/**
 * 退款
 */
public class FragmentReBund extends BaseFragment {
    /**
     * Sent as p, with 0 as the first page. Load-more raises it before requesting. For example, if
     * page 2 fails it drops back to 1, so the next pull asks for 2 again.
     */
    private int page = 0;
    private OrderEntity orderEntity = new OrderEntity();
    /**
     * Rows shown by the adapter. A first-page reply replaces the whole list, message 3 extends it
     * for later pages, and message 2 empties it when not loading more.
     */
    private List<OrderEntity.DataBean.ListBean> list = new ArrayList<>();
    public OrderAdapter orderAdapter;
    /**
     * True while the pending request is a load-more. It chooses append or replace in the callback
     * and decides whether message 2 shows the empty tip.
     */
    private Boolean loadingMore = false;
    private FragmentFragmentRebundBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_rebund, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {

        // Load-more starts disabled. A reply carrying rows switches it on, and one carrying none
        // switches it off.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh removes the shown rows at once, then requests page 0 in replace mode.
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
                page++;
                requestData(page);
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, it reloads from page 0 through message 4, which also
        // shows the loader.
        if (isVisibleToUser) {

            page = 0;
            loadingMore = false;
            handler.sendEmptyMessage(4);

        }
    }

    public void initData() {

        requestData(page);
    }

    public void requestData(int page) {
        String url = "g=api&m=order&a=index";

        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("p", "" + page);
        builder.add("status", "3");
        builder.add("uid", String.valueOf(UserUntil.getId(context)));
        builder.add("code", UserUntil.getCode(context));
        Call call = getHttpCall(url, builder);
        call.enqueue(new Callback() {
            //请求失败
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("请求数据失败");
                stopLoad();
                // A failed load-more gives its page back.
                if (loadingMore) {
                    FragmentReBund.this.page--;
                }
                handler.sendEmptyMessage(2);
            }

            //请求成功
            @Override
            public void onResponse(Response response) throws IOException {
                String responseData = response.body().string();
                if (responseData == null) {
                    handler.sendEmptyMessage(2);
                }
                Log(responseData);
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if (jsonObject.optInt("status") == 0) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        // An empty string under list means this page has no rows. For a first
                        // page, message 2 then shows the empty tip; for a load-more it only ends
                        // the spinner.
                        if (dataObject.get("list").toString().equals("")) {
                            if (list.size() == 0) {

                            } else {

                            }
                            binding.refresh.setLoadMore(false);
                            handler.sendEmptyMessage(2);

                        } else {
                            binding.refresh.setLoadMore(true);
                            // The whole body is parsed again with fastjson into OrderEntity to get
                            // typed rows.
                            orderEntity = JSON.parseObject(responseData, OrderEntity.class);
                            if (loadingMore) {

                                // Message 3 appends on the main thread and notifies the existing
                                // adapter, so it relies on an earlier message 1 having created
                                // orderAdapter.
                                handler.obtainMessage(3, orderEntity.getData().getList()).sendToTarget();

                            } else {
                                // For a first page, list is replaced on the callback thread, and
                                // message 1 then builds an adapter over the new object.
                                list = orderEntity.getData().getList();

                                handler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        // A non-zero status signs the user out, stores true under isMain and ends
                        // the refresh through message 2.
                        Toast(jsonObject.optString("message"));
                        UserUntil.OutLogin(context);
                        LSharePreference.getInstance(context).setBoolean("isMain", true);
                        handler.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    // Unparsable JSON also ends the refresh through message 2.
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }


            }
        });

    }

    /**
     * Message 1 sets up a fresh adapter and message 2 ends the refresh; for an empty, failed or
     * refused first page it empties the list and shows the tip. Message 3 appends the rows in obj,
     * and message 4 reloads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Both finish calls are made because the reply may answer either a refresh or a
                // load-more.
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // A new adapter is built each time because list may now be a different object from
                // the one the old adapter holds.
                orderAdapter = new OrderAdapter(context, list, changeDataListener);
                binding.lvListAll.setAdapter(orderAdapter);
                binding.orderemptytip.setVisibility(View.INVISIBLE);
                orderAdapter.notifyDataSetChanged();

            } else if (msg.what == 2) {
                if (!loadingMore) {
                    binding.orderemptytip.setVisibility(View.VISIBLE);
                    list.clear();
                    if (orderAdapter != null) orderAdapter.notifyDataSetChanged();
                } else {
                    binding.orderemptytip.setVisibility(View.INVISIBLE);
                }
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 3) {

                // obj carries the new page's rows from the callback. They are added to the same
                // list the current adapter holds.
                list.addAll((List<OrderEntity.DataBean.ListBean>) msg.obj);
                orderAdapter.notifyDataSetChanged();
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 4) {
                startLoad();
                // Requests the current page, which every sender of message 4 in this class sets to
                // 0 first.
                initData();
            }
        }
    };

    /**
     * Handed to each new OrderAdapter. A changeData call resets paging and reloads the first page
     * through message 4.
     */
    private OrderAdapter.ChangeDataListener changeDataListener = new OrderAdapter.ChangeDataListener() {
        @Override
        public void changeData() {
            page = 0;
            loadingMore = false;
            handler.sendEmptyMessage(4);
        }
    };
}
