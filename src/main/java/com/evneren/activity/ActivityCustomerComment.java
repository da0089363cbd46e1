/*
 * Shows the comments for the "tid" passed in the intent, one page at a time, with pull-to-refresh
 * and load-more. Each request posts tid, page and the user's code. The reply callback, off the
 * main thread, uses loadingMore to decide whether the page replaces list (message 1) or is
 * appended (message 3). page and loadingMore are shared between the refresh listener and the
 * callback, which reads them when the reply arrives, so each listener sets them before calling
 * initData.
 */
package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.evneren.adapter.CustomerCommentAdapter;
import com.evneren.base.BaseActivity;
import com.evneren.common.UserUntil;
import com.evneren.entity.CustomerCommentEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityCustomerCommentBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCustomerComment extends BaseActivity {

    private ActivityCustomerCommentBinding binding;

    private CustomerCommentAdapter customerCommentAdapter;

    private CustomerCommentEntity customerCommentEntity = new CustomerCommentEntity();

    private List<CustomerCommentEntity.Data.Item> list = new ArrayList<>();

    private String tid;

    /**
     * Page number sent as "p"; the first request and every refresh ask for page 0.
     */
    private int page = 0;

    /**
     * Read in the reply callback to choose between appending and replacing, and on failure to
     * decide whether page goes back.
     */
    private Boolean loadingMore = false;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 binds a new adapter because list was just replaced by a new object.
            // Message 2 (empty, failed or refused reply) only ends both spinners. Message 3
            // appends its rows (obj) here, on the main thread, to the list the current adapter
            // holds; when no earlier reply built an adapter, it builds one.
            if(msg.what==1){
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                customerCommentAdapter = new CustomerCommentAdapter(context,list);
                binding.lvCustomercomment.setAdapter(customerCommentAdapter);
                customerCommentAdapter.notifyDataSetChanged();
            }else if(msg.what==2){
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }else if(msg.what==3){
                list.addAll((List<CustomerCommentEntity.Data.Item>) msg.obj);
                if(customerCommentAdapter==null){
                    customerCommentAdapter = new CustomerCommentAdapter(context,list);
                    binding.lvCustomercomment.setAdapter(customerCommentAdapter);
                }
                customerCommentAdapter.notifyDataSetChanged();
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_customer_comment);

        initBar();
        // The spinner started here is stopped in both callbacks of every request, including later
        // ones that never started it.
        startLoad();
        initData();
        // Turns on the load-more gesture that fires onRefreshLoadMore.
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Cleared before the request, so the adapter's rows are empty until the reply
                // arrives; the list view is told at once.
                if(list!=null){
                    list.clear();
                }
                if(customerCommentAdapter!=null){
                    customerCommentAdapter.notifyDataSetChanged();
                }
                loadingMore =false;
                page =0;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadingMore = true;
                // Incremented before the request; a failed request rolls it back, an empty reply
                // does not.
                page++;
                initData();
            }
        });
    }

    private void initBar() {
        binding.customercommentToolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.customercommentToolbar.setNavigationIcon(R.mipmap.app_back);
        binding.customercommentToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void initData(){
        // tid is read again on every request, so refresh and load-more ask for the same item as
        // the first load; with no extras it keeps its last value.
        if(getIntent().getExtras()!=null){
            tid = getIntent().getExtras().getString("tid");
        }

        requestData();
    }

    public void requestData(){
        String url = "g=api&m=master&a=comment";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("tid", tid);
        builder.add("p", page+"");
        builder.add("code", UserUntil.getCode(context));
        Call call = getHttpCall(url,builder);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("请求数据失败");
                stopLoad();
                if(loadingMore){
                    page--;
                }
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String responseData = response.body().string();
                Log(responseData);
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if(jsonObject.optInt("status")==0){
                        // Status 0 is success; the whole reply is then parsed into
                        // customerCommentEntity for its list.
                        customerCommentEntity = JSON.parseObject(responseData,CustomerCommentEntity.class);
                        // An empty page toasts and ends the spinners but keeps page. If loading
                        // more moves page from 2 to 3 and finds nothing, the next load-more asks
                        // for page 4, whereas a failure would have put page back to 2.
                        if(customerCommentEntity.getData().getList().size()==0){
                            Toast("没有数据了喔！");
                            handler.sendEmptyMessage(2);
                        }else {
                            if(loadingMore){
                                // On load-more the new rows travel in the message and are appended
                                // on the main thread.
                                handler.obtainMessage(3, customerCommentEntity.getData().getList()).sendToTarget();
                            }else {
                                // On the first load or a refresh, list is swapped for the reply's
                                // own list, which the handler then binds in a new adapter.
                                list=customerCommentEntity.getData().getList();
                                handler.sendEmptyMessage(1);
                            }

                        }

                    }else {
                        // Any other status shows the top-level message and ends the spinners; a
                        // reply that is not JSON also ends them, without a toast.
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
}
