/*
 * Shows one master's profile. It reads the master id and title from the launching Intent, posts
 * that id with the user's code and uid to the master detail endpoint, and fills the header,
 * rating, stats and service grid once the reply is parsed. The network callbacks only store
 * results in fields and post message 1 (detail loaded) or 2 (collect toggled) to the handler,
 * which does all view work on the main thread. The service grid's click listener and the collect
 * button depend on masterEntity and collectId, which exist only after the detail has loaded.
 */
package com.evneren.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.evneren.adapter.MasterGridAdapter;
import com.evneren.base.BaseActivity;
import com.evneren.common.UserUntil;
import com.evneren.custom.RatingBar.StarLayoutParams;
import com.evneren.entity.ActivityMasterEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityMasterDetailsBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONObject;

//大师详情
public class ActivityMasterDetails extends BaseActivity
{
    /**
     * Every view access goes through this binding, so it must be set before initView, initData or
     * initClick touch any view.
     */
    private ActivityMasterDetailsBinding binding;
    /**
     * Parsed detail reply, null until message 1 is handled; grid cells exist only after initInfo
     * sets the adapter, so the item listener never sees it null.
     */
    private ActivityMasterEntity masterEntity;
    private String masterId;  //大师id
    /**
     * Id sent with the collect request: the master id while not collected, otherwise the collect
     * record id taken from the detail or from the collect reply.
     */
    private String collectId;
    /**
     * 0 while not collected and 1 while collected, matching the icon shown; sent unchanged as the
     * type field of the collect request.
     */
    private int collect = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_master_details);
        // initView must run first because it sets masterId, which initData sends as the id field.
        initView();
        initData();
        initClick();
    }

    //按钮点击事件
    private void initClick()
    {
        //服务列表点击事件
        binding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Bundle bundle = new Bundle();
                // position indexes the same service list the MasterGridAdapter was built from, so
                // the id and title match the tapped cell.
                bundle.putString("id", masterEntity.getData().getService().get(position).getId());
                bundle.putString("title", masterEntity.getData().getService().get(position).getTitle());
                StartActivity(ActivityServiceDetails.class, bundle);
            }
        });

        //评论点击
        binding.talk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Bundle bundle = new Bundle();
                // The comment screen receives this master's id under the key "tid".
                bundle.putString("tid", masterId);
                StartActivity(ActivityCustomerComment.class, bundle);
            }
        });

        //收藏
        binding.coll.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // collectId comes with the detail, so nothing is sent before it has loaded.
                if (UserUntil.isLogin(context) && collectId != null)
                {
                    FormEncodingBuilder builder = new FormEncodingBuilder();
                    builder.add("code", UserUntil.getCode(context));
                    builder.add("uid", "" + UserUntil.getId(context));
                    builder.add("id", collectId);
                    // Sends the current state, e.g. collect 0 goes out as type 0 with the master
                    // id, collect 1 as type 1 with the collect record id.
                    builder.add("type", collect + "");
                    Log(collect + "--" + collectId);
                    Call call = getHttpCall("g=api&m=master&a=collect", builder);
                    call.enqueue(new Callback()
                    {
                        @Override
                        public void onFailure(Request request, IOException e)
                        {
                        }

                        @Override
                        public void onResponse(Response response) throws IOException
                        {
                            try
                            {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                // If status is missing, opt returns null and this call throws,
                                // which lands in the catch and shows the failure toast.
                                if (jsonObject.opt("status").equals("0"))
                                {
                                    // Stored before message 2 is posted; when the handler flips
                                    // back to not collected it overwrites this with masterId
                                    // again.
                                    collectId = jsonObject.opt("data") + "";
                                    // The icon and state flip must happen on the main thread, so
                                    // the callback only posts message 2.
                                    handler.sendEmptyMessage(2);
                                }
                                else
                                {
                                    Toast(jsonObject.optString("message"));
                                }
                            }
                            catch (Exception e)
                            {
                                Toast("请求数据失败");
                            }
                        }
                    });
                }
            }
        });
    }

    //初始化ui
    private void initView()
    {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null)
        {
            masterId = bundle.getString("id");
            binding.tvTitle.setText(bundle.getString("title"));
        }
        else
        {
            finish();
        }
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    //网络请求初始化大师信息
    private void initData()
    {
        // The loading indicator stays until one of the two callbacks calls stopLoad.
        startLoad();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("code", UserUntil.getCode(context));
        builder.add("uid", "" + UserUntil.getId(context));
        builder.add("id", masterId);
        Call call = getHttpCall("g=api&m=master&a=detail", builder);
        call.enqueue(new Callback()
        {
            @Override
            public void onFailure(Request request, IOException e)
            {
                // A network failure only hides the indicator; no message is shown and the profile
                // stays empty.
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException
            {
                // Hidden before parsing so the indicator is cleared even when the body turns out
                // not to be valid JSON.
                stopLoad();
                try
                {
                    String s = response.body().string();
                    JSONObject jsonObject = new JSONObject(s);
                    Log("大师数据:" + s);
                    if (jsonObject.opt("status").equals("0"))
                    {
                        // org.json only checked the status; fastjson re-parses the same text into
                        // the entity that initInfo reads.
                        masterEntity = JSON.parseObject(jsonObject.toString(), ActivityMasterEntity.class);
                        handler.sendEmptyMessage(1);
                    }
                    else
                    {
                        Toast(jsonObject.optString("message"));
                    }
                }
                catch (Exception e)
                {
                    Toast("请求数据失败");
                }
            }
        });

    }

    //初始化大师信息
    private void initInfo()
    {
        //加载头像
        if (masterEntity.getData().getHead_img().indexOf("http://") == -1)
        {
            LoadImage(binding.ivImage, "http://" + masterEntity.getData().getHead_img());
        }
        else
        {
            LoadImage(binding.ivImage, masterEntity.getData().getHead_img());
        }
        binding.tvName.setText(masterEntity.getData().getMaster_name());

        StarLayoutParams params = new StarLayoutParams();
        // The rating arrives as text and is parsed to a float, e.g. "4.5" selects four and a half
        // stars.
        params.setSelectedStarNum(Float.parseFloat(masterEntity.getData().getEvaluate()));
        binding.star.setStarParams(params);

        binding.tvPrice.setText("￥" + masterEntity.getData().getAve_price());
        binding.tvOrdnum.setText(masterEntity.getData().getOrder_taking_num());
        binding.tvRangs.setText(masterEntity.getData().getRange());
        // The comment count is wrapped in parentheses, e.g. 12 shows as "(12)".
        binding.tvTalknum.setText("(" + masterEntity.getData().getComment() + ")");

        // A collect value of 0 means not collected; any other value is the collect record id, e.g.
        // 37 gives collectId "37" and collect 1.
        if (masterEntity.getData().getCollect() == 0)
        {
            collectId = masterId;
            collect = 0;
            binding.ivCollc.setBackgroundResource(R.mipmap.collcb);
        }
        else
        {
            collect = 1;
            collectId = masterEntity.getData().getCollect() + "";
            binding.ivCollc.setBackgroundResource(R.mipmap.collocp);
        }
        // Without a service list the grid gets no adapter and stays empty, so no item click can
        // happen.
        if (masterEntity.getData().getService() != null)
        {
            MasterGridAdapter adapter = new MasterGridAdapter(context, masterEntity.getData().getService());
            binding.gridview.setAdapter(adapter);
        }
    }

    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs on
     * the UI thread.
     */
    private Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == 1)
            {
                initInfo();
            }
            if (msg.what == 2)
            {
                // Flips the local state only after the server replied with status 0, e.g. 0
                // becomes 1 with the filled icon, and 1 becomes 0 with collectId reset to masterId
                // so the next tap adds by master id.
                if (collect == 0)
                {
                    collect = 1;
                    binding.ivCollc.setBackgroundResource(R.mipmap.collocp);
                    Toast("收藏成功");
                }
                else
                {
                    collect = 0;
                    collectId = masterId;
                    binding.ivCollc.setBackgroundResource(R.mipmap.collcb);
                    Toast("取消收藏成功");
                }
            }
        }
    };
}
