/*
 * Lists the user's saved services and lets them open one, delete one by long press, or delete a
 * checked batch. initData posts the user id and code to the collect list endpoint. The OkHttp
 * callback parses the reply and posts message 1 to handler, which builds a new
 * ServiceCollectAdapter on the handler's thread. Row state is read from statics on
 * ServiceCollectAdapter (mData, the isSelected map, mNum, mNumId), so the click and checkbox
 * listeners act on whatever the adapter last loaded. Both delete paths go through deleteData,
 * whose success posts message 2 to hide the batch bar and reload.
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
import com.evneren.activity.ActivityServiceDetails;
import com.evneren.adapter.ServiceCollectAdapter;
import com.evneren.base.BaseFragment;
import com.evneren.common.UserUntil;
import com.evneren.custom.CustomDialog;
import com.evneren.entity.ServiceCollectEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.FragmentServiceCollectBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个简单的{ @link Fragment}子类.
 */
public class FragmentServiceCollect extends BaseFragment {
    /**
     * Reassigned in every onCreateView, so it always points at the most recently created instance;
     * cleared when that instance is destroyed.
     */
    public  static  FragmentServiceCollect serviceCollect ;
    public FragmentServiceCollectBinding binding;
    /**
     * Bottom sheet for batch delete, built once in initView from delete_collect_show; its confirm
     * button text is rewritten with the selected count each time the sheet is shown.
     */
    private Dialog dialog;// 自定义dialog
    private Button btn_pics, button;
    public ServiceCollectAdapter mServiceCollectAdapter;
    /**
     * Starts as an empty entity and is replaced by each successful parse before message 1 is sent.
     */
    private ServiceCollectEntity mServiceCollectEntity = new ServiceCollectEntity();

    public FragmentServiceCollect() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        serviceCollect=this;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_collect, container, false);
        // Looked up in the host activity rather than in this fragment's layout, so it resolves
        // only when the activity's layout contains writes1.
        button = (Button) getActivity().findViewById(R.id.writes1);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (serviceCollect == this) {
            serviceCollect = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initView must run before initClick, because the batch delete listener writes to
        // btn_pics, which initDialog assigns.
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initClick();

    }

    private void initView() {
        View view = View.inflate(context, R.layout.delete_collect_show, null);
        // Built on getActivity() because a dialog needs an activity window; its content spans the
        // full width and wraps its height.
        dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        initDialog(view);
    }

    private void initClick() {
        binding.collectListviewService.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into the adapter's static list, so this relies on
                // the list view still showing that same data.
                String ids = ServiceCollectAdapter.mData.get(position).getId();
                String title = ServiceCollectAdapter.mData.get(position).getTitle();
                Bundle bundle = new Bundle();
                bundle.putString("title",title);
                bundle.putString("id",ids);
                // The details screen receives the service id and title; the host activity is
                // finished right after, so going back does not return here.
                StartActivity(ActivityServiceDetails.class,bundle);
                getActivity().finish();
            }
        });
        binding.collectListviewService.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Deletion keys on cid, the collection record, while opening a detail uses id.
                final String ids = ServiceCollectAdapter.mData.get(position).getCid();
                // The negative-button slot carries the confirm label and the delete action, and
                // the positive slot only dismisses.
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                //构建自定义dialog
                builder.setMessage("您真的要删除选中的收藏吗？").setTitle("") //
                        .setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        deleteData(ids);
                                        dialog.dismiss();
                                    }
                                })//
                        .setPositiveButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                builder.create().show();
                // Returning true consumes the long press so the item click does not fire as well.
                return true;
            }
        });
        binding.delectCbFw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked marks every row. Unchecked with a mixed map, e.g. rows [true, false,
                // true], leaves the selections as they are. Unchecked with all true or all false
                // clears every row, so [true, true, true] becomes all false.
                if (binding.delectCbFw.isChecked()) {
                    for (int i = 0; i < ServiceCollectAdapter.mData.size(); i++) {
                        ServiceCollectAdapter.getIsSelected().put(i, true);
                    }
                } else if (ServiceCollectAdapter.getIsSelected().containsValue(false) &&
                        ServiceCollectAdapter.getIsSelected().containsValue(true)) {

                } else {
                    for (int i = 0; i < ServiceCollectAdapter.mData.size(); i++) {
                        ServiceCollectAdapter.getIsSelected().put(i, false);
                    }
                }
                // mServiceCollectAdapter is assigned only by message 1, so this redraw needs the
                // list to have loaded once.
                mServiceCollectAdapter.notifyDataSetChanged();
            }
        });

        binding.selectDeleteFwBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mNum is the adapter's own selected count; the sheet opens only when it is above
                // zero.
                if (ServiceCollectAdapter.mNum <= 0) {
                    Toast("请选择要删除的服务！");
                } else {
                    int count = 0;
                    // The count shown is recomputed from the map rather than taken from mNum; with
                    // rows [true, false, true] the button reads 确定删除2个收藏吗？.
                    for (int i = 0; i < ServiceCollectAdapter.getIsSelected().size(); i++) {
                        if (ServiceCollectAdapter.getIsSelected().get(i)) {
                            count++;
                        }
                    }
                    btn_pics.setText("确定删除" + count + "个收藏吗？");
                    showDeleteDialog();
                }
            }
        });
    }

    private void initData() {
        startLoad();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // Every request here sends the stored user id and code; type is sent as 1 both here and in
        // deleteData.
        builder.add("uid", String.valueOf(UserUntil.getId(context)));
        builder.add("code", UserUntil.getCode(context));
        builder.add("type", "1");
        Call call = getHttpCall("g=api&m=user&a=master_collect", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // On failure only the loader is stopped; the previous list and adapter stay on
                // screen.
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                final String string = response.body().string();
                Log(string + "123000");
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // optString returns "" for a missing key, and only that case stops here. An
                    // empty array "[]" has length 2, so it still reaches the handler, which then
                    // shows the empty tip.
                    // A reply without a data object (an error) has no list.
                    JSONObject data = jsonObject.optJSONObject("data");
                    String list = data == null ? "" : data.optString("list");
                    // Any other reply, including a non-zero status, posts nothing, so the screen
                    // keeps whatever list it showed before.
                    if (jsonObject.optInt("status") == 0 && list.length()>=1) {
                        // fastjson maps the whole body; the org.json object above is used only for
                        // the checks.
                        mServiceCollectEntity = JSON.parseObject(string, ServiceCollectEntity.class);
                        handler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Message 1 rebuilds the adapter from the freshly parsed list. Message 2 hides the
     * batch-delete bar after a delete and reloads the list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if(mServiceCollectEntity.getData().getList().size()==0){
                    binding.orderemptytip.setVisibility(View.VISIBLE);
                    binding.collectListviewService.setVisibility(View.GONE);
                }else{
                    binding.orderemptytip.setVisibility(View.GONE);
                    binding.collectListviewService.setVisibility(View.VISIBLE);
                }
                // The kept host (context): getActivity() is null once the screen has closed before
                // the list came.
                mServiceCollectAdapter = new ServiceCollectAdapter(context, mServiceCollectEntity.getData().getList());
                binding.collectListviewService.setAdapter(mServiceCollectAdapter);
            }
            if (msg.what == 2) {
                binding.selectDeleteFw.setVisibility(View.GONE);
                // Reloading goes through initData, which shows the loader again and replaces the
                // adapter through message 1.
                initData();
            }
        }
    };

    private void initDialog(View view) {
        btn_pics = (Button) view.findViewById(R.id.btn_pics_collect);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cncel_collect);
        btn_pics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All selected ids go out in one request: the first and last characters of
                // mNumId's string form are dropped, so a collection printed as [12, 15] is sent as
                // "12, 15".
                String s = ServiceCollectAdapter.mNumId.toString();
                String numid = s.substring(1, s.length() - 1);
                deleteData(numid);
                // The sheet closes as soon as the request is queued, not when the reply comes
                // back.
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showDeleteDialog() {
        Window window = dialog.getWindow();
        // The sheet's enter and exit animation comes from Dialog_animstyle.
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        // The sheet sits at x 0, spans the full width and wraps its content height;
        // onWindowAttributesChanged pushes these values to the window before show.
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);// 点击外部Dialog消失；
        dialog.show();
    }

    /**
     * Shared by the single long-press delete, which passes one cid, and the batch sheet, which
     * passes a comma-separated string; both send it as the "id" field.
     */
    private void deleteData(String ids) {
        startLoad();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("uid", String.valueOf(UserUntil.getId(context)));
        builder.add("code", UserUntil.getCode(context));
        builder.add("type", "1");
        builder.add("id", ids);
        Call call = getHttpCall("g=api&m=service&a=collect", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A failed delete only hides the loader, leaving the list and the selections
                // unchanged.
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                final String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.optInt("status") == 0) {
                        // Message 2 reloads on the main thread: initData shows the load dialog.
                        handler.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
