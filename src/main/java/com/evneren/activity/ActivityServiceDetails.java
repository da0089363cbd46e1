/*
 * Shows the detail screen for one service. The service id arrives in the launching intent. It is
 * posted to the detail endpoint, and the reply is parsed into a ServiceDetailsEntity. The handler
 * then fills the list header and the image list on the main thread. The OkHttp callbacks only
 * store results and post message 1 (detail loaded) or 2 (collect toggled) for the handler to act
 * on. serviceEntity, collect and collectId are shared by the callbacks, the handler and the click
 * listeners, and several listeners wait for serviceEntity to be set. The screen also opens sharing
 * and a private chat, and acts as RongIM's user info source through friendList.
 */
package com.evneren.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.evneren.adapter.ServiceDetailAdapter;
import com.evneren.base.BaseActivity;
import com.evneren.common.CommonUntil;
import com.evneren.common.LSharePreference;
import com.evneren.common.UserUntil;
import com.evneren.custom.ImageCycleViewDetail;
import com.evneren.custom.RatingBar.StarLayoutParams;
import com.evneren.entity.ServiceDetailsEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityServicedetailsBinding;
import com.evneren.meixiu.databinding.ListviewDetailHeadBinding;
import com.evneren.rongyun.Friend;
import com.evneren.rongyun.RongYun;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ActivityServiceDetails extends BaseActivity implements RongIM.UserInfoProvider {

    private ActivityServicedetailsBinding binding;
    /**
     * Bound to the inflated header in initView; initClick and initHead use it, so initView must
     * run before either.
     */
    private ListviewDetailHeadBinding headBinding;
    /**
     * Taken from the intent extra "id"; sent with the detail request and passed on to the order
     * screen.
     */
    private String serviceId;
    /**
     * Collect state of this service: 0 means not collected, 1 means collected. It is sent as
     * "type" in the collect request and flipped by message 2.
     */
    private int collect = 0;
    /**
     * Introduction image URLs, built by initList; they stay null until the detail has loaded.
     */
    private ArrayList<String> list;
    private ServiceDetailsEntity serviceEntity;
    /**
     * Id sent with the collect request. initHead sets it to the pid when not collected and to the
     * collection record id when collected; a successful toggle then replaces it with the server's
     * data.
     */
    private String collectId;
    private String mTitle = null;
    private UMImage image = null;
    private String mUrl = "http://www.baidu.com";

    /**
     * Built when the field is initialised, using the context held by BaseActivity.
     */
    private RongYun rongyun = new RongYun(context);
    /**
     * Appended to on every chat tap; getUserInfo returns the first match, so repeated entries
     * don't change lookups.
     */
    private List<Friend> friendList = new ArrayList<>();

    /**
     * what 1 means the detail has loaded and the views can be filled; what 2 means a collect
     * toggle succeeded on the server.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                binding.tvTitle.setText(serviceEntity.getData().getTitle());
                initHead();
                initList();
            }
            if (msg.what == 2) {
                // Flips from the state held before the request, so 0 becomes 1 (collected) and 1
                // becomes 0.
                if (collect == 0) {
                    collect = 1;
                    binding.ivColloc.setImageResource(R.mipmap.collocp);
                    Toast("收藏成功");
                } else {
                    collect = 0;
                    // After a cancel the next add is sent with the service id, overwriting the id
                    // the server just returned.
                    collectId = serviceId;
                    binding.ivColloc.setImageResource(R.mipmap.colloc);
                    Toast("取消收藏成功");
                }
            }
        }

        ;
    };

    /**
     * Feeds the header carousel: clicks are ignored and each image URL is loaded through
     * LoadImage.
     */
    private ImageCycleViewDetail.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewDetail.ImageCycleViewListener() {
        @Override
        public void onImageClick(Map<String, String> info, int position,
                                 View imageView) {

        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            LoadImage(imageView, imageURL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before initView, which reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_servicedetails);
        image = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));

        // initView sets serviceId and builds the header, initData sends serviceId, and initClick
        // needs headBinding, so this order matters.
        initView();
        initData();
        initClick();
    }

    private void initView() {
        Config.dialog = dialog;

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras the activity finishes, but the rest of setup still runs with serviceId
        // null.
        if (bundle != null) {
            serviceId = bundle.getString("id");
            binding.tvTitle.setText(bundle.getString("title"));
        } else finish();

        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //头部
        ViewGroup group = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.listview_detail_head, null);
        ImageCycleViewDetail cycleView = (ImageCycleViewDetail) group.findViewById(R.id.cycleview);
        headBinding = DataBindingUtil.bind(group);
        // The header goes into the ListView before any data arrives; initHead fills it later.
        binding.lvDetail.addHeaderView(group);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Carousel height is half the screen width minus 50, e.g. 1080 px wide gives 540 - 50 =
        // 490.
        layoutParams.height = CommonUntil.getScreenWidth(context) / 2 - 50;
        cycleView.setLayoutParams(layoutParams);
    }

    private void initClick() {
        //大图预览
        headBinding.beautifulpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the introduction URLs from initList to the preview screen.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", list);
                StartActivity(ActivityImagePerview.class, bundle);
            }
        });
        //收藏 / 取消收藏
        binding.relColloc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // collectId comes with the detail, so nothing is sent before it has loaded.
                if (UserUntil.isLogin(context) && collectId != null) {
                    FormEncodingBuilder builder = new FormEncodingBuilder();
                    builder.add("code", UserUntil.getCode(context));
                    builder.add("uid", "" + UserUntil.getId(context));
                    builder.add("id", collectId);
                    // Sends the current state, not the wanted one; on status "0" the handler flips
                    // collect to match.
                    builder.add("type", "" + collect);
                    Log(collect + "--" + collectId);
                    Call call = getHttpCall("g=api&m=service&a=collect", builder);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {

                        }

                        @Override
                        public void onResponse(Response response) throws IOException {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                // The status must be the string "0": a numeric 0 fails equals, and
                                // a missing status gives null and falls to the catch.
                                if (jsonObject.opt("status").equals("0")) {
                                    // The server's data becomes the id for the next toggle, e.g.
                                    // the new collection record id used to cancel.
                                    collectId = "" + jsonObject.opt("data");
                                    handler.sendEmptyMessage(2);
                                } else {
                                    Toast(jsonObject.optString("message"));
                                }
                            } catch (Exception e) {
                                Toast("请求数据失败");
                            }
                        }
                    });
                }
            }
        });

        // Ordering and the chat need the detail: until it has loaded (serviceEntity is null) their
        // taps do nothing. The master and comment buttons are in the list header, shown with it.
        //下订单
        binding.go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context) && serviceEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", serviceId);
                    bundle.putString("masterimg", serviceEntity.getData().getHead_img());
                    bundle.putString("mastername", serviceEntity.getData().getMaster_name());
                    bundle.putString("serviceimg", serviceEntity.getData().getCover_img());
                    bundle.putString("servicename", serviceEntity.getData().getTitle());
                    bundle.putString("serviceprice", serviceEntity.getData().getSale_price());
                    // Activity ids 1 and 3 are the ones that show tag2 in initHead; both reach the
                    // order screen as activity_id "1", and every other id as "0".
                    if (serviceEntity.getData().getActivity_id() == 1 || serviceEntity.getData().getActivity_id() == 3) {
                        bundle.putString("activity_id", "1");
                    } else {
                        bundle.putString("activity_id", "0");
                    }
                    StartActivity(AConfirm_order.class, bundle);
                }
            }
        });

        //美容师详情
        headBinding.master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", serviceEntity.getData().getMaster_name());
                bundle.putString("id", serviceEntity.getData().getTid());
                StartActivity(ActivityMasterDetails.class, bundle);
            }
        });

        //客户留言
        headBinding.talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("tid", serviceEntity.getData().getTid());
                StartActivity(ActivityCustomerComment.class, bundle);
            }
        });

        //分享
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the "login" flag from preferences directly rather than through UserUntil.
                if (LSharePreference.getInstance(context).getBoolean("login")) {
                    // Opens the share board; picking a platform runs shareBoardlistener, which
                    // performs the share.
                    new ShareAction(context)
                            .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setListenerList(umShareListener, umShareListener)
                            .setShareboardclickCallback(shareBoardlistener)
                            .open();
                } else {
                    Toast("请登录！");
                }
            }
        });

        //与商家聊天
        binding.contactme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context) && serviceEntity != null) {

                    // Makes getUserInfo below answer RongIM's user lookups for this chat.
                    RongIM.setUserInfoProvider(ActivityServiceDetails.this, true);

                    // The master is registered as "t_" plus tid and the user as "u_" plus uid;
                    // these are the ids that getUserInfo matches.
                    friendList.add(new Friend("t_" + serviceEntity.getData().getTid(), serviceEntity.getData().getMaster_name(), serviceEntity.getData().getHead_img()));
                    friendList.add(new Friend("u_" + UserUntil.getId(context), UserUntil.getName(context), UserUntil.getHead(context)));

                    Log("商家头像" +serviceEntity.getData().getHead_img());
                    Log("商家id--t_" + serviceEntity.getData().getTid());
                    Log("客户头像" + UserUntil.getHead(context));
                    Log("客户id--u_" + UserUntil.getId(context));

                    rongyun.setReceiver();
                    rongyun.setProvider();
                    rongyun.setLocationProvider(context);

                    // Opens the private chat with the master's "t_" id, using the master's name as
                    // its title.
                    RongIM.getInstance().startPrivateChat(context, "t_" + serviceEntity.getData().getTid(), serviceEntity.getData().getMaster_name());
                }
            }
        });

    }

    private void initData() {
        // Shows the loading state; both callbacks call stopLoad, so it is cleared on failure too.
        startLoad();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("code", UserUntil.getCode(context));
        builder.add("uid", "" + UserUntil.getId(context));
        builder.add("id", serviceId);
        Call call = getHttpCall("g=api&m=service&a=detail", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // On status "0" the whole reply is parsed into the entity; any other status
                    // shows the server's message.
                    if (jsonObject.opt("status").equals("0")) {
                        serviceEntity = JSON.parseObject(jsonObject.toString(), ServiceDetailsEntity.class);
                        // View work is left to the handler's message 1 on the main thread.
                        handler.sendEmptyMessage(1);
                        Log(jsonObject.toString());
                    } else Toast(jsonObject.optString("message"));
                } catch (Exception e) {
                    Toast("请求数据失败");
                }
            }
        });
    }

    //填充头部另一部分
    private void initHead() {
        // The cast requires the album view's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) headBinding.xiangcerel2.getLayoutParams();
        // Makes the album a square two thirds of the screen width, with one-sixth margins. At 1080
        // px that is 720 px with 180 px margins, filling 1080 exactly; at 1000 px integer division
        // gives 666 px and 166 px margins.
        para.width = CommonUntil.getScreenWidth(context) / 3 * 2;
        para.height = CommonUntil.getScreenWidth(context) / 3 * 2;
        para.setMargins(CommonUntil.getScreenWidth(context) / 6, CommonUntil.getScreenWidth(context) / 6, CommonUntil.getScreenWidth(context) / 6, CommonUntil.getScreenWidth(context) / 6);
        headBinding.xiangcerel2.setLayoutParams(para);

        // A local list that shadows the field; it only feeds the carousel.
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < serviceEntity.getData().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("id", serviceEntity.getData().getCarousel().get(i).getId());
            map.put("pid", serviceEntity.getData().getCarousel().get(i).getPid());
            map.put("image", serviceEntity.getData().getCarousel().get(i).getImage());
            list.add(map);
        }
        // The carousel is only given images when there is at least one, otherwise it keeps its
        // initial state.
        if (list.size() > 0) headBinding.cycleview.setImageResources(list, mAdCycleViewListener);
        headBinding.title.setText(serviceEntity.getData().getTitle());
        // Splits the price into integer and fraction views: "99" shows as "99." and "00", "99.5"
        // as "99." and "5". With more than one dot, only the first two pieces are shown.
        if (serviceEntity.getData().getSale_price().indexOf(".") == -1) {
            headBinding.tvPrice1Tv2.setText(serviceEntity.getData().getSale_price() + ".");
            headBinding.tvPrice1Tv3.setText("00");
        } else {
            String[] price = serviceEntity.getData().getSale_price().split("\\.");
            headBinding.tvPrice1Tv2.setText(price[0] + ".");
            headBinding.tvPrice1Tv3.setText(price[1]);
        }
        headBinding.tvPrice2Tv1.setText(serviceEntity.getData().getMarket_price());
        // setFlags replaces all paint flags, so strike-through and anti-aliasing are the only ones
        // left on the market price.
        headBinding.tvPrice2Tv1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // tag1 shows for activity ids 2 and 3 and tag2 for ids 1 and 3; ids outside 0–3 leave both
        // tags as the layout sets them.
        switch (serviceEntity.getData().getActivity_id()) {
            case 0:
                headBinding.tag1.setVisibility(View.GONE);
                headBinding.tag2.setVisibility(View.GONE);
                break;
            case 1:
                headBinding.tag1.setVisibility(View.GONE);
                headBinding.tag2.setVisibility(View.VISIBLE);
                break;
            case 2:
                headBinding.tag1.setVisibility(View.VISIBLE);
                headBinding.tag2.setVisibility(View.GONE);
                break;
            case 3:
                headBinding.tag1.setVisibility(View.VISIBLE);
                headBinding.tag2.setVisibility(View.VISIBLE);
                break;
        }

        // An empty instruction is replaced by the "no service description" text.
        if (serviceEntity.getData().getService_instruction().equals("")) headBinding.tvInfo.setText("暂无服务描述");
        else headBinding.tvInfo.setText(serviceEntity.getData().getService_instruction());
        headBinding.tvTime.setText(serviceEntity.getData().getTime_consuming());
        headBinding.tvResever.setText(serviceEntity.getData().getSale_num());

        if (serviceEntity.getData().getHead_img().indexOf("http://") == -1) {
            LoadImage(headBinding.ivImage, "http://" + serviceEntity.getData().getHead_img());
        } else {
            LoadImage(headBinding.ivImage, serviceEntity.getData().getHead_img());
        }

        headBinding.tvName.setText(serviceEntity.getData().getMaster_name());

        StarLayoutParams params = new StarLayoutParams();
        // evaluate arrives as a string and is parsed to a star count, e.g. "4.5" gives 4.5
        // selected stars. A non-numeric value throws inside the handler.
        params.setSelectedStarNum(Float.parseFloat(serviceEntity.getData().getEvaluate()));
        headBinding.star.setStarParams(params);

        headBinding.tvPrice.setText("￥" + serviceEntity.getData().getAverage_price());
        headBinding.tvOrdnum.setText(serviceEntity.getData().getOrder_taking_num());
        headBinding.tvRangs.setText(serviceEntity.getData().getRange());
        headBinding.tvTalknum.setText("(" + serviceEntity.getData().getComment() + ")");
        // A collect value of 0 means not collected, so the pid is used to add. Otherwise the value
        // itself is the collection record id used to cancel.
        if (serviceEntity.getData().getCollect() == 0) {
            collectId = "" + serviceEntity.getData().getPid();
            collect = 0;
            binding.ivColloc.setImageResource(R.mipmap.colloc);
        } else {
            collect = 1;
            collectId = "" + serviceEntity.getData().getCollect();
            binding.ivColloc.setImageResource(R.mipmap.collocp);
        }

        // With no introduction images the album area is hidden; otherwise the first image is the
        // preview that opens the full list.
        if (serviceEntity.getData().getService_introduction().size() == 0) {
            headBinding.xiangcerel1.setVisibility(View.GONE);
            headBinding.xiangcerel2.setVisibility(View.GONE);
        } else {
            LoadImage(headBinding.beautifulpic, serviceEntity.getData().getService_introduction().get(0));
        }
    }

    private void initList() {
        // Rebuilt on each load, so after a reload the preview tap passes the latest URLs.
        list = new ArrayList<>();
        for (int i = 0; i < serviceEntity.getData().getService_introduction().size(); i++)
            list.add(serviceEntity.getData().getService_introduction().get(i).toString());
        ServiceDetailAdapter adapter = new ServiceDetailAdapter(context, list);
        binding.lvDetail.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the detail whenever the screen returns, e.g. after ordering or commenting. On
        // first start it also runs right after the call in onCreate.
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the result to UMShareAPI so that shares completed in another app report back to
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //分享
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // Shares the logo image, the header description as text, the toolbar title and mUrl to
            // the chosen platform.
            new ShareAction(context).setPlatform(share_media)
                    .withMedia(image)
                    .withText(headBinding.tvInfo.getText().toString())
                    .withTitle(binding.tvTitle.getText().toString())
                    .withTargetUrl(mUrl)
                    .setCallback(umShareListener).share();
        }
    };

    /**
     * Used both by the share board and by each platform share, so every outcome shows one of these
     * toasts.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast("分享取消了");
        }
    };

    @Override
    public UserInfo getUserInfo(String userId) {
        // A linear search through friendList; ids not added by a chat tap give null.
        for (Friend friend : friendList) {
            if (friend.getUserId().equals(userId)) {
                // The stored portrait string is parsed as the avatar Uri.
                return new UserInfo(friend.getUserId(), friend.getUserName(), Uri.parse(friend.getPortraitUri()));
            }
        }
        return null;
    }
}
