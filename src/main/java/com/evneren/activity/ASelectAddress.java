/*
 * Lists the user's saved addresses and either hands one back to the caller or opens it for
 * editing, depending on the "selectaddress" extra. initData posts uid and code to the address
 * endpoint. On status 0 with a non-empty list, it parses the whole reply into mSelectAddressEntity
 * and sends message 1 to handler, which rebuilds the selection map and the adapter. initData runs
 * from onCreate and again from onResume, so the first launch sends two requests and the list
 * reloads each time the screen returns, for example from Aedit_address.
 */
package com.evneren.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evneren.adapter.SelectAddressAdapter;
import com.evneren.base.BaseActivity;
import com.evneren.common.UserUntil;
import com.evneren.entity.SelectAddressEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityAselectAddressBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ASelectAddress extends BaseActivity {
    private ActivityAselectAddressBinding binding = null;
    private SelectAddressEntity mSelectAddressEntity = new SelectAddressEntity();
    private SelectAddressAdapter mSelectAddressAdapter;
    private String mAddress;
    /**
     * Set to the newest instance in onCreate. The handler passes it to the adapter, and initData
     * passes it to UserUntil.
     */
    public static ASelectAddress context;
    /**
     * This same list object is passed to every adapter built by the handler, and it is emptied on
     * each rebuild.
     */
    public List beSelectedData = new ArrayList();
    /**
     * Maps a row position to a flag. It is replaced on each load with every position set to false.
     */
    public HashMap<Integer, Boolean> isSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is assigned before initData runs, because initData reads context through UserUntil.
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aselect_address);
        initBar();
        initBundle();
        startLoad();
        initData();
        initClick();

    }

    //初始化用户传值
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Only the exact value "selectaddress" switches the list click into pick mode. A
            // missing extra leaves mAddress null, which selects edit mode.
            mAddress = bundle.getString("selectaddress");
        }

    }

    private void initClick() {
        binding.addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(Aedit_address.class);
            }
        });
        //地址列表的选中,以及选中后的操作
        binding.adddressListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // In pick mode the address returned is the text shown on the tapped row, not a
                // field read from the entity.
                TextView tvAddress = (TextView) view.findViewById(R.id.address_tv_item);
                String address = tvAddress.getText().toString();
                // Pick mode returns the address with result code 3 and closes the screen. The
                // caller tells this result apart from others by that code.
                if (mAddress != null && mAddress.equals("selectaddress")) {
                    Intent intent = new Intent();
                    intent.putExtra("address", address);
                    setResult(3, intent);
                    finish();
                } else {
                    // In edit mode the entity row at the same position supplies the fields, since
                    // the adapter was built from that list in the same order. "mUp" marks the
                    // launch for Aedit_address.
                    Bundle bundle = new Bundle();
                    bundle.putString("city_id", mSelectAddressEntity.getData().getList().get(position).getCity_id());
                    bundle.putString("id", mSelectAddressEntity.getData().getList().get(position).getId());
                    bundle.putString("city", mSelectAddressEntity.getData().getList().get(position).getCity());
                    bundle.putString("address", mSelectAddressEntity.getData().getList().get(position).getAddress());
                    bundle.putString("addr_detail", mSelectAddressEntity.getData().getList().get(position).getAddr_detail());
                    bundle.putString("mUp", "mUp");
                    StartActivity(Aedit_address.class, bundle);
                }

            }
        });
    }

    private void initData() {
        // onCreate already called startLoad before initData. This call also covers the reload from
        // onResume.
        startLoad();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("uid", String.valueOf(UserUntil.getId(context)));
        builder.add("code",UserUntil.getCode(context));
        Call call = getHttpCall("g=api&m=user&a=address",builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("访问失败");
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String s = response.body().string();
                // Logs the raw reply with a fixed suffix appended.
                Log(s+"123456789");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The check below is on the raw text of "list". An empty JSON array "[]" has
                    // length 2, so it passes and shows an empty list; only a missing or empty
                    // string gets the toast. A reply without a data object (an error) has no list.
                    JSONObject data = jsonObject.optJSONObject("data");
                    String list = data == null ? "" : data.optString("list");
                    if (jsonObject.optInt("status") == 0) {
                        if (list.length() < 1) {
                            Toast("没有数据了哦！");
                        } else {
                            // The full reply text is parsed a second time into the entity.
                            // Building the adapter is left to the handler, which was created with
                            // the activity and so runs off the network callback.
                            mSelectAddressEntity = JSON.parseObject(s, SelectAddressEntity.class);
                            handler.sendEmptyMessage(1);
                        }
                    } else {
                        // For a non-zero status, the server's "message" field is shown as the
                        // toast text.
                        Toast(jsonObject.optString("message"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so addresses added or edited on another screen appear when the
        // user comes back.
        initData();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The map has one key per address. For example, 3 addresses give keys 0, 1 and 2,
                // all false.
                isSelected = new HashMap<>();
                for (int i = 0; i < mSelectAddressEntity.getData().getList().size(); i++) {
                    isSelected.put(i, false);
                }
                // The shared list is cleared rather than replaced, because each adapter receives
                // this same object.
                if (beSelectedData.size() > 0) {
                    beSelectedData.clear();
                }
                mSelectAddressAdapter = new SelectAddressAdapter(context, mSelectAddressEntity.getData().getList(), isSelected, beSelectedData);
                binding.adddressListview.setAdapter(mSelectAddressAdapter);
            }
        }
    };
}
