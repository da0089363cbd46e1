/*
 * Lets the user cancel an order. It fetches the cancel reasons and shows them in a list whose
 * footer holds a free-text field with a length counter, then posts the chosen reason index and the
 * text to the cancel endpoint. The network callbacks pass the parsed reasons to the handler
 * (message 1), which builds the adapter and attaches the footer on the main thread. On success it
 * refreshes the All and Underway order fragments that are visible and closes. The static instance
 * points at the most recently created screen.
 */
package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evneren.adapter.OrderCancleAdapter;
import com.evneren.base.BaseActivity;
import com.evneren.common.UserUntil;
import com.evneren.entity.OrderCancleEntity;
import com.evneren.fragment.FragmentAll;
import com.evneren.fragment.FragmentUnderway;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityCancleOrderBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityOrderCancle extends BaseActivity
{
    private ActivityCancleOrderBinding binding;
    private OrderCancleEntity bean;
    /**
     * Null until the reasons arrive; the submit checks and submitOrder read its selection state.
     */
    public OrderCancleAdapter adapter;
    /**
     * Inflated in initData during onCreate, so the footer's editText already exists by the time
     * the submit button can be tapped.
     */
    private View footerView;
    private EditText editText;
    private TextView number;
    private String orderid;
    /**
     * Set at the end of onCreate; being static, it holds the last created screen for other
     * classes.
     */
    public static ActivityOrderCancle instance;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_cancle_order);
        initBar();
        initClick();
        // Stopped by whichever callback of the reasons request in initData runs.
        startLoad();
        initData();
        instance = this;
    }

    /**
     * topbar
     */
    public void initBar()
    {
        binding.cancleorderToolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.cancleorderToolbar.setNavigationIcon(R.mipmap.app_back);
        binding.cancleorderToolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }

    /**
     * 提交按钮
     */
    private void initClick()
    {
        binding.btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Submitting needs at least one selected reason, or typed text of at least 10
                // characters. Empty text with nothing selected gets the "fill in" message first.
                // Until the reasons arrive there is no adapter, and nothing is selected.
                if ((adapter == null || adapter.getCancelIds().size() < 1) && editText.getText().toString().equals(""))
                {
                    Toast("请填写完整信息");
                }
                else if ((adapter == null || adapter.getCancelIds().size() < 1) && editText.getText().toString().length() < 10)
                {
                    Toast("反馈信息不能少于10个字符！");
                }
                else
                {
                    startLoad();
                    submitOrder();
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void initData()
    {
        // Inflated without a parent; it joins the list only in the handler, after the reasons
        // arrive.
        footerView = getLayoutInflater().inflate(R.layout.listview_footview, null);
        number = (TextView) footerView.findViewById(R.id.number);
        editText = (EditText) footerView.findViewById(R.id.edittext);
        editText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Shows the typed length against 250, e.g. 12 characters show as "12/250".
                number.setText(editable.length() + "/250");
            }
        });

        if (getIntent().getExtras() != null)
        {
            // orderid stays null when the screen is opened without extras.
            orderid = this.getIntent().getExtras().getString("orderid");
        }
        String url = "g=api&m=index&a=getcancel";
        // The reasons request carries no form fields.
        Call call = getHttpCall(url);
        call.enqueue(new Callback()
        {
            @Override
            public void onFailure(Request request, IOException e)
            {
                Toast("请求数据失败");
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException
            {
                String responseData = response.body().string();
                stopLoad();
                try
                {
                    JSONObject jsonObject = new JSONObject(responseData);
                    // optInt converts a string "0" as well, so both a numeric and a text status of
                    // 0 count as success here.
                    if (jsonObject.optInt("status") == 0)
                    {
                        bean = com.alibaba.fastjson.JSONObject.parseObject(responseData, OrderCancleEntity.class);
                        Log(bean.getData().get(0));
                        // Building the adapter and touching the list must happen on the main
                        // thread, so this only posts message 1.
                        handler.sendEmptyMessage(1);
                    }
                    else
                    {
                        Toast(jsonObject.optString("message"));
                    }
                } catch (JSONException e)
                {
                    // A malformed body is only printed; the indicator is already hidden and no
                    // toast appears.
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * 取消订单/申请退单
     */
    public void submitOrder()
    {
        String cancelId = "";
        // Walks all selection flags, and a later selected index overwrites an earlier one, e.g.
        // with positions 1 and 3 selected cancelid is "3"; with none selected it stays "".
        for (int i = 0; i < adapter.getIsSelected().size(); i++)
        {
            if (adapter.getIsSelected().get(i))
            {
                cancelId = i + "";
            }
        }

        String url = "g=api&m=order&a=cancel_order";
        // 将EditText的值提交到服务端
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("code", UserUntil.getCode(context));
        builder.add("uid", String.valueOf(UserUntil.getId(context)));
        builder.add("orderid", orderid);
        builder.add("cancelid", cancelId);
        // The typed text is sent even when a reason is selected, and may then be empty.
        builder.add("reason", editText.getText().toString());
        Call call = getHttpCall(url, builder);
        call.enqueue(new Callback()
        {
            @Override
            public void onFailure(Request request, IOException e)
            {
                Toast("请求数据失败");
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException
            {
                String responseData = response.body().string();
                Log(responseData);
                stopLoad();
                try
                {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if (jsonObject.optInt("status") == 0)
                    {
                        Toast("提交成功");
                        // Each fragment gets setUserVisibleHint(true) again only if it is
                        // currently visible; hidden ones are left alone.
                        if (FragmentAll.fragmentAll.getUserVisibleHint())
                        {
                            FragmentAll.fragmentAll.setUserVisibleHint(true);
                        }
                        if (FragmentUnderway.fragmentUnderway.getUserVisibleHint())
                        {
                            FragmentUnderway.fragmentUnderway.setUserVisibleHint(true);
                        }
                        // The screen closes only on status 0; on any other reply it stays open
                        // with the server message so the user can retry.
                        finish();
                    }
                    else
                    {
                        Toast(jsonObject.optString("message"));
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                    Toast("请求数据失败");
                }
            }
        });

    }

    private Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == 1)
            {
                adapter = new OrderCancleAdapter(context, bean.getData());
                // The footer is added before setAdapter, which older ListView versions require for
                // a footer to show.
                binding.lvList.addFooterView(footerView);
                binding.lvList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    };
}
