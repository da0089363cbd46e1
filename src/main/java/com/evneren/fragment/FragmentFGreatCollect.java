/*
 * Shows the user's collected masters in a list and lets the user open one or delete one with a
 * long press. The user can also tick several and delete them together through a bottom dialog.
 * initData fetches the list, its OkHttp callback parses it into mListEntity on a background
 * thread, and message 1 then builds a fresh GreatCollectAdapter on the handler's thread. The row
 * data and selection state are read through the adapter's static members (mData, getIsSelected(),
 * mNum, mNumId), which the click, check and delete handlers use directly. deleteData posts the
 * chosen ids, and a status 0 reply posts message 2, which hides the batch bar and reloads.
 */
package com.evneren.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
import com.evneren.activity.ActivityMasterDetails;
import com.evneren.adapter.GreatCollectAdapter;
import com.evneren.base.BaseFragment;
import com.evneren.common.UserUntil;
import com.evneren.custom.CustomDialog;
import com.evneren.entity.GreatCollectEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.FragmentFragmentFgreatCollectBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏管理
 */

public class FragmentFGreatCollect extends BaseFragment {
    public FragmentFragmentFgreatCollectBinding binding;
    /**
     * 收藏大师列表数据表单
     */
    private GreatCollectEntity mListEntity =new GreatCollectEntity();
    public GreatCollectAdapter mGreatCollectAdapter;
    /**
     * Confirm button of the batch-delete dialog. Its text is rewritten with the selected count
     * before each showing.
     */
    Button btn_pics;
    /**
     * Assigned in onCreateView, so it points to the most recently created view instance; cleared
     * when that instance is destroyed.
     */
    public static  FragmentFGreatCollect collect;
    /**
     * Built once in initView and reused for every batch delete.
     */
    private Dialog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        collect = this;
        binding = DataBindingUtil.inflate( inflater, R.layout.fragment_fragment_fgreat_collect,
                container, false );
        return binding.getRoot();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The instance check stops an older instance from clearing a newer one.
        if (collect == this) {
            collect = null;
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated( savedInstanceState );
        // initView must run before initClick's delete button is used, because that click writes to
        // btn_pics and shows the dialog created here.
        initView();
        initData();
        initClick();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // The dialog content is inflated once, without a parent, and its buttons are wired in
        // initDialog.
        View view = View.inflate( context, R.layout.delete_collect_show, null );
        dialog = new Dialog( getActivity(), R.style.transparentFrameWindowStyle );
        dialog.setContentView( view, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
        initDialog( view );
    }
    /**
     * 初始化点击事件
     */
    private void initClick() {
        //列表的点击事件，进入详情
        binding.collectFgeatListview.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the adapter's static mData by position, so it relies on the list view
                // showing exactly that data in the same order. The host activity is finished after
                // the details screen is started.
                String ids = GreatCollectAdapter.mData.get( position ).getId();
                String title = GreatCollectAdapter.mData.get( position ).getName();
                Bundle bundle = new Bundle();
                bundle.putString("title",title);
                bundle.putString( "id", ids );
                StartActivity( ActivityMasterDetails.class, bundle);
                getActivity().finish();
            }
        } );
        //长按事件出现对话框
        binding.collectFgeatListview.setOnItemLongClickListener( new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Deletion uses getCid, while the item click opens details with getId. Returning
                // true consumes the long press so the item click does not also fire.
                final String ids = GreatCollectAdapter.mData.get( position ).getCid();
                CustomDialog.Builder builder = new CustomDialog.Builder( context );
                builder.setMessage( "您真的要删除选中的收藏吗？" )
                        .setTitle( "" )
                        .setNegativeButton( "确定",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog,
                                                        int which) {
                                        deleteData( ids );
                                        dialog.dismiss();
                                    }
                                } )
                        .setPositiveButton( "取消",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                } ).create();
                builder.create().show();
                return true;
            }
        } );
        //全选
        binding.delectCbGreat.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box marks every index from 0 to mData.size()-1 as selected.
                if (binding.delectCbGreat.isChecked()){
                    for (int i = 0; i < GreatCollectAdapter.mData.size(); i++) {
                        GreatCollectAdapter.getIsSelected().put(i, true);

                    }
                }else{
                    // When the box is unchecked, a mixed selection is left unchanged, and only a
                    // uniform one is cleared. For example, with {0:true, 1:false, 2:true} nothing
                    // changes, while {0:true, 1:true} becomes all false.
                    if(GreatCollectAdapter.getIsSelected().containsValue( false )&&GreatCollectAdapter.getIsSelected().containsValue( true )){
                    }else {
                        for (int i = 0; i < GreatCollectAdapter.mData.size(); i++) {
                            GreatCollectAdapter.getIsSelected().put(i, false);
                        }

                    }
                }
                mGreatCollectAdapter.notifyDataSetChanged();
            }
        });
        //删除, 批量删除
        binding.selectDeleteBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-positive mNum stops the flow with a toast before the dialog opens.
                if(GreatCollectAdapter.mNum<=0){
                    Toast( "请选择要删除的服务！" );
                }else {
                    int count=0;
                    // Counts the true entries to build the prompt. For example, {0:true, 1:false,
                    // 2:true} gives 2 and the text "确定删除2个收藏吗？".
                    for(int i=0;i<GreatCollectAdapter.getIsSelected().size();i++){
                        if( GreatCollectAdapter.getIsSelected().get( i )){
                            count++;
                        }
                    }
                    btn_pics.setText( "确定删除"+count+"个收藏吗？" );
                    showDeleteDialog();
                }
            }
        } );

    }
    /**
     * 请求数据
     */
    private void initData() {
        // Both callbacks call stopLoad, whether the request fails or succeeds.
        startLoad();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add( "uid", UserUntil.getId(context)+"" );
        builder.add( "code", UserUntil.getCode(context) );
        // Type "0" fetches the collection list; deleteData sends type "1" to a different endpoint.
        builder.add( "type","0");
        Call call = getHttpCall("g=api&m=user&a=master_collect", builder);
        call.enqueue( new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();

            }
            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String string = response.body().string();

                try {
                    JSONObject jsonObject = new JSONObject( string );
                    // "list" is read before the status check; a reply without a "data" object (an
                    // error) has none.
                    JSONObject data = jsonObject.optJSONObject( "data" );
                    String list = data == null ? "" : data.optString( "list" );
                    // A nonzero status is ignored, and the list stays as it was.
                    if (jsonObject.optInt( "status" ) == 0 ) {
                        // A list of length 0 leaves the screen unchanged. An empty array "[]" has
                        // length 2, so it is parsed and message 1 shows the empty tip because the
                        // list size is 0.
                        if (list.length()<1){

                        }else {
                            mListEntity = JSON.parseObject( string, GreatCollectEntity.class );
                            handler.sendEmptyMessage( 1 );
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } );
    }
    /**
     * Bound to the constructing thread's looper, so adapter and visibility changes run there
     * rather than on the OkHttp thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage( msg );
            if (msg.what == 1) {
                // An empty list hides the list view and shows the tip; otherwise the reverse.
                if (mListEntity.getData().getList().size() == 0) {
                    binding.orderemptytip.setVisibility( View.VISIBLE );
                    binding.collectFgeatListview.setVisibility( View.GONE );
                } else {
                    binding.orderemptytip.setVisibility( View.GONE );
                    binding.collectFgeatListview.setVisibility( View.VISIBLE );
                }
                // A fresh adapter is built on every load, replacing any earlier selection state
                // the adapter held. It takes the kept host (context), as getActivity() is null once
                // the screen has closed before the list came.
                mGreatCollectAdapter = new GreatCollectAdapter( context, mListEntity.getData().getList() );
                binding.collectFgeatListview.setAdapter( mGreatCollectAdapter );
            }
            if (msg.what==2){
                // After a successful delete, the batch-delete bar is hidden and the list reloads.
                binding.selectDeleteGreat.setVisibility( View.GONE );
                initData();
            }
        }
    };
    /**
     * 删除数据
     */
    private void deleteData(String ids) {
        // ids is either one cid from a long press or the joined selection from the batch dialog.
        startLoad();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add( "uid", UserUntil.getId(context)+"" );
        builder.add( "code", UserUntil.getCode(context) );
        builder.add( "type","1");
        builder.add( "id",ids );
        // Deletion goes to the master collect endpoint with type "1", while listing uses a
        // separate endpoint.
        Call call = getHttpCall("g=api&m=master&a=collect", builder);
        call.enqueue( new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
            }
            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String string = response.body().string();

                try {
                    JSONObject jsonObject = new JSONObject( string );
                    if (jsonObject.optInt( "status" ) == 0 ) {
                        // Message 2 hides the bar and reloads the list on the main thread
                        // (initData shows the load dialog, which this thread cannot).
                        handler.sendEmptyMessage( 2 );
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } );
    }
    /**
     * 弹窗的显示
     *
     * @param view
     */
    private void initDialog(View view) {
        btn_pics = (Button) view.findViewById( R.id.btn_pics_collect );
        btn_pics.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 去掉列表字符串两端的方括号，得到逗号分隔的id
                String s = GreatCollectAdapter.mNumId.toString();
                // substring(1, length-1) drops exactly the first and last characters of the
                // string, whatever they are.
                String numid=s.substring( 1,s.length()-1 );
                deleteData( numid );
                dialog.dismiss();
            }
        } );
        Button btn_cancel = (Button) view.findViewById( R.id.btn_cncel_collect );
        btn_cancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        } );

    }

    /**
     * 弹出底部对话框
     */
    private void showDeleteDialog() {
        Window window = dialog.getWindow();
        window.setWindowAnimations( R.style.Dialog_animstyle );//添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        // x = 0 removes any horizontal offset from the dialog window.
        wl.x = 0;
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged( wl );
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside( true );
        // The dialog is shown only after the width, height and animation have been applied through
        // onWindowAttributesChanged.
        dialog.show();
    }
}
