/*
 * Loads the current user's orders with status "0" page by page into a pull-to-refresh list.
 * requestData posts a form to the order endpoint, and its OkHttp callback parses the reply on a
 * background thread. The callback then hands the outcome to the handler, which replaces or extends
 * the shown list and updates the refresh layout and the empty tip. page and loadingMore are shared
 * by the refresh listener, the callbacks and the handler. Each entry point sets both before
 * requesting, because the callback reads loadingMore to choose between replacing and appending.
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
import com.evneren.meixiu.databinding.FragmentFragmentAllBinding;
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
 * Shows the order list for status "0" with pull-to-refresh and load-more. Network callbacks never
 * touch views or the shown list directly; they post what-codes to the handler: 1 replaces the list,
 * 2 means empty, failed or refused, 3 appends the rows in obj, and 4 reloads from the start.
 */
public class FragmentAll extends BaseFragment {
    private FragmentFragmentAllBinding binding;// 将具体的binding文件对象绑定
    /**
     * Zero-based page number sent as "p". It is incremented before each load-more request and
     * decremented again if that request fails.
     */
    private int page=0;
    private OrderEntity orderEntity=new OrderEntity();
    /**
     * The list the adapter displays. A first-page reply replaces it with a new object, while
     * message 3 grows it in place.
     */
    private List<OrderEntity.DataBean.ListBean> list=new ArrayList<>();
    /**
     * Assigned in onCreateView, so it refers to the latest instance that created its view.
     */
    public static  FragmentAll fragmentAll;
    public OrderAdapter orderAdapter;
    /**
     * True while the pending request is a load-more. It decides whether a reply appends (3) or
     * replaces (1), and whether an empty reply shows the empty tip.
     */
    private Boolean loadingMore=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       binding = DataBindingUtil.inflate( inflater, R.layout.fragment_fragment_all,
                 container, false);
        fragmentAll=this;
        return binding.getRoot();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated( savedInstanceState );
        initView();
    }
    private void initView(){
        // Load-more starts disabled. A reply with a non-empty list turns it on, and an
        // empty-string list turns it off again.
        binding.refresh.setLoadMore( false );
        binding.refresh.setMaterialRefreshListener( new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Clearing and notifying at once removes the old rows while the new first page is
                // still loading.
                if (list!=null){
                    list.clear();
                }
                if (orderAdapter!=null){
                    orderAdapter.notifyDataSetChanged();
                }
                loadingMore=false;
                // Resetting page and loadingMore together makes the response replace the list
                // instead of appending to it.
                page=0;
                requestData( page );

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // loadingMore is set before the request is queued, so the callback already sees it
                // as a load-more.
                loadingMore=true;
                page++;
                requestData( page );
            }
        } );
    }
    /**
     * Requests the current page without resetting anything; message 4's senders reset page and
     * loadingMore before it runs.
     */
    public void initData(){
        requestData( page );
    }
    /**
     * The parameter shadows the field, so the failure path uses FragmentAll.this.page to roll the
     * field back. For example, if the page 2 load-more fails, the field returns to 1 and the next
     * pull retries page 2.
     */
    public void requestData(final int page){
        String url = "g=api&m=order&a=index";
        final FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add( "p", "" + page);
        builder.add( "status", "0");
        builder.add( "uid", UserUntil.getId(context )+"");
        builder.add( "code",UserUntil.getCode(context ) );
        Call call = getHttpCall( url, builder );
        call.enqueue( new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast( "请求数据失败" );
               stopLoad();
                // A failed load-more gives its page back.
                if (loadingMore){
                    FragmentAll.this.page--;
                }
                handler.sendEmptyMessage(2);
            }
            @Override
            public void onResponse(Response response) throws IOException {
                // The body can be read as a string only once, so the same text is used for both
                // the org.json check and the fastjson parse.
                String responseData = response.body().string();
                if (responseData==null){
                    handler.sendEmptyMessage(2);
                }
                Log( responseData );
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject( responseData );
                    if (jsonObject.optInt( "status" )==0){
                        // Only a list that is the empty string counts as empty here. An empty JSON
                        // array prints as "[]" and goes to the parsing branch.
                        if (jsonObject.optJSONObject( "data" ).get( "list" ).toString().equals( "" )){
                           if (list.size()==0){
                           }
                            binding.refresh.setLoadMore( false );
                            handler.sendEmptyMessage(2);
                        }else {
                            binding.refresh.setLoadMore( true );
                            // fastjson maps the whole reply into OrderEntity. Its data list is
                            // either posted for appending or becomes the shown list.
                            orderEntity = JSON.parseObject( responseData, OrderEntity.class );
                            if (loadingMore) {
                                handler.obtainMessage( 3, orderEntity.getData().getList() ).sendToTarget();
                            }else {
                                // This swaps in a new list object; message 1 then builds an
                                // adapter over it. Message 3 appends on the main thread and only
                                // calls notify, so appends depend on the adapter already holding
                                // this same list.
                                list=orderEntity.getData().getList();
                                handler.sendEmptyMessage( 1 );
                            }
                        }
                    }else {
                        // A nonzero status shows the server message, logs the user out and sets
                        // the "isMain" preference to true. The screen is then treated as empty.
                        Toast(jsonObject.optString("message"));
                        UserUntil.OutLogin(context );
                        LSharePreference.getInstance(context).setBoolean("isMain", true );
                        handler.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            }
        } );
    }
    /**
     * Created without a looper argument, it binds to the thread constructing the fragment, and all
     * list and view changes run there.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage( msg );
            if (msg.what==1){
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // A new adapter is built over whatever list object is current and receives
                // changeDataListener, so the adapter can ask for a full reload.
                orderAdapter=new OrderAdapter( context,list,changeDataListener );
                binding.lvListAll.setAdapter( orderAdapter );
                binding.orderemptytip.setVisibility( View.INVISIBLE );
                orderAdapter.notifyDataSetChanged();
            }else if (msg.what==2){
                // The empty tip shows only for a first-page load, which also empties the list. A
                // load-more that returns nothing leaves the loaded rows visible.
                if (!loadingMore) {
                    binding.orderemptytip.setVisibility( View.VISIBLE );
                    list.clear();
                    if (orderAdapter != null) orderAdapter.notifyDataSetChanged();
                }else {
                    binding.orderemptytip.setVisibility( View.INVISIBLE );
                }
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }else if (msg.what==3){
                // obj is the list taken from orderEntity at the load-more branch. The cast is
                // unchecked.
                list.addAll( (List<OrderEntity.DataBean.ListBean>) msg.obj );
                orderAdapter.notifyDataSetChanged();
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }else if (msg.what==4){
                // The sender has already reset page to 0 and loadingMore to false, so initData
                // fetches the first page and the reply replaces the list.
                startLoad();
                initData();
            }

        }
    };
    /*建一个兼用切换的接口*/
    private OrderAdapter.ChangeDataListener changeDataListener=new OrderAdapter.ChangeDataListener() {
        @Override
        public void changeData() {
            page=0;
            loadingMore=false;
            handler.sendEmptyMessage(4);
        }
    };
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint( isVisibleToUser );
        // Each time the fragment becomes visible, the list is reloaded from page 0.
        if (isVisibleToUser){
            page=0;
            loadingMore=false;
            handler.sendEmptyMessage( 4 );
        }
    }
}
