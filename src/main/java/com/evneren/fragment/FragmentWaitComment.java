/*
 * Lists orders fetched page by page from the server with a status parameter of 2, inside a
 * pull-to-refresh layout. requestData posts the page number and user credentials, and the reply is
 * handled on an OkHttp worker thread. That reply is handed to the handler through message codes 1
 * to 4: 1 installs a new adapter, 2 ends the refresh and sets the empty tip, 3 appends a page, and
 * 4 reloads from page 0. The fields page, loadingMore and list are shared between the network
 * callbacks and the handler, and loadingMore decides whether a reply replaces or extends the list.
 * Becoming visible and the adapter's change callback both reset page and loadingMore before
 * sending 4.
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
import com.evneren.meixiu.databinding.FragmentFragmentWaitCommentBinding;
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

public class FragmentWaitComment extends BaseFragment {

    /**
     * Points at the instance whose view was created most recently; onCreateView overwrites it each
     * time a view is built.
     */
    public static FragmentWaitComment fragmentWaitComment;
    private FragmentFragmentWaitCommentBinding binding;
    /**
     * Zero-based page sent as parameter p. Load-more raises it, a refresh or reload sets it to 0,
     * and a failed load-more lowers it again.
     */
    private int page = 0;
    private OrderEntity orderEntity = new OrderEntity();
    /**
     * Rows shown by the list view. In replace mode the reference is swapped for the parsed page;
     * in append mode rows are added to this same object.
     */
    private List<OrderEntity.DataBean.ListBean> list = new ArrayList<>();
    /**
     * True after a load-more and false after a refresh or reset. It picks append over replace, and
     * it changes how message 2 treats an empty result.
     */
    private Boolean loadingMore = false;
    private OrderAdapter orderAdapter;

    public FragmentWaitComment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_wait_comment, container, false);
        fragmentWaitComment = this;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // When the fragment is not visible yet, loading waits for setUserVisibleHint(true), which
        // starts it through message 4.
        if (getUserVisibleHint()) {
            startLoad();
            initData();
        }
    }

    private void initView() {
        // Load-more stays off until a reply with rows turns it on in onResponse.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh returns to page 0 in replace mode; the emptied list is shown at once.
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
                // For example, after page 0 has loaded, pulling up requests page 1 and its rows
                // are appended.
                page++;
                requestData(page);
            }
        });
    }

    public void initData() {
        requestData(page);
    }

    public void requestData(int page) {
        String url = "g=api&m=order&a=index";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("p", "" + page);
        builder.add("status", "2");
        builder.add("uid", String.valueOf(UserUntil.getId(context)));
        builder.add("code", UserUntil.getCode(context));
        Call call = getHttpCall(url, builder);
        // enqueue returns at once and both callbacks run on an OkHttp worker thread, so changes to
        // list and the adapter are posted to the handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("请求数据失败");
                // A failed load-more gives its page back. Message 2 stops both refresh animations
                // even though no data came back.
                if (loadingMore) {
                    // For example, a failed request for page 3 sets page back to 2, so the next
                    // pull asks for 3 again.
                    FragmentWaitComment.this.page--;
                }
                handler.sendEmptyMessage(2);
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read in full here, and it can be read only once.
                String responseData = response.body().string();
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    // Status 0 counts as success. Any other status shows the server's message and,
                    // like an unreadable reply, ends the refresh through message 2.
                    if (jsonObject.optInt("status") == 0) {
                        // A list value whose text is empty means the page has no rows. A missing
                        // list key throws JSONException and ends in message 2.
                        if (jsonObject.optJSONObject("data").get("list").toString().equals("")) {
                            if (list.size() != 0) {
                            }
                            // No rows turns off load-more, so only a refresh can ask for more
                            // pages; page keeps its current value.
                            binding.refresh.setLoadMore(false);
                            handler.sendEmptyMessage(2);
                        } else {
                            binding.refresh.setLoadMore(true);
                            // The whole reply is parsed a second time, with fastjson, to get typed
                            // rows.
                            orderEntity = JSON.parseObject(responseData, OrderEntity.class);
                            // Append mode has message 3 add to the list the adapter already holds,
                            // on the main thread, and notify it. Replace mode swaps the reference,
                            // so message 1 must build a new adapter.
                            if (loadingMore) {
                                // The new rows travel in msg.obj, so list is only modified on the
                                // handler's thread.
                                handler.obtainMessage(3, orderEntity.getData().getList()).sendToTarget();
                            } else {
                                list = orderEntity.getData().getList();
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } else {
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

    /**
     * Built with no Looper argument, so messages run on the Looper of the thread that constructs
     * the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // The adapter gets changeDataListener so that it can ask this fragment for a
                // reload.
                orderAdapter = new OrderAdapter(context, list, changeDataListener);
                binding.lvListWaitcomment.setAdapter(orderAdapter);
                binding.orderemptytip.setVisibility(View.INVISIBLE);
                orderAdapter.notifyDataSetChanged();
            } else if (msg.what == 2) {
                if (!loadingMore) {
                    // The empty tip shows only when a first-page load returns nothing, and the
                    // list is emptied under it. An empty load-more hides it.
                    binding.orderemptytip.setVisibility(View.VISIBLE);
                    list.clear();
                    if (orderAdapter != null) orderAdapter.notifyDataSetChanged();
                } else {
                    binding.orderemptytip.setVisibility(View.INVISIBLE);
                }
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 3) {
                // msg.obj is the page list sent by the load-more branch of onResponse.
                list.addAll((List<OrderEntity.DataBean.ListBean>) msg.obj);
                // Expects orderAdapter to have been set by an earlier message 1; load-more is only
                // turned on after a reply with rows.
                orderAdapter.notifyDataSetChanged();
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 4) {
                // Callers reset page and loadingMore before sending 4, so this always reloads page 0
                // in replace mode.
                startLoad();
                initData();
            }
        }
    };

    /**
     * 回调用于刷新操作
     */
    private OrderAdapter.ChangeDataListener changeDataListener = new OrderAdapter.ChangeDataListener() {
        @Override
        public void changeData() {
            page = 0;
            loadingMore = false;
            handler.sendEmptyMessage(4);
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every switch to this page reloads it, discarding any pages appended before.
        if (isVisibleToUser) {
            page = 0;
            loadingMore = false;
            handler.sendEmptyMessage(4);
        }
    }
}
