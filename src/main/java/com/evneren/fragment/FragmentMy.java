/*
 * Shows the user's profile on the "my" tab, along with links to the account screens, a
 * store-rating link and an external-cache cleaner. initData posts uid and code to the user route.
 * Its OkHttp callback stores name, phone and head image in fields and in UserUntil, then sends
 * message 1 so that handler writes them into the binding. A refused status logs the user out
 * instead. showCacheSize sets cacheFile, which clearCache deletes through message 2, and after
 * that cleanFlag turns later clicks into a toast.
 */
package com.evneren.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.evneren.activity.AFeedback;
import com.evneren.activity.APersonageFile;
import com.evneren.activity.ASelectAddress;
import com.evneren.activity.ActivityAbout;
import com.evneren.activity.ActivityCollect;
import com.evneren.activity.ActivityCoupon;
import com.evneren.base.BaseFragment;
import com.evneren.common.CacheUtill;
import com.evneren.common.LSharePreference;
import com.evneren.common.UserUntil;
import com.evneren.custom.CustomDialog;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.FragmentMyBinding;
import com.evneren.rongyun.LoadConversationListFragment2;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */
public class FragmentMy extends BaseFragment {
    /**
     * Written on the callback thread by the latest finished user reply and read by handler message
     * 1.
     */
    private String name;
    private String mphone;
    private String headImage;
    private File file1;
    /**
     * Raised only after a successful clear. While it is true, the cache row shows a toast instead
     * of the dialog, and nothing in this fragment lowers it again.
     */
    private boolean cleanFlag = false;
    private FragmentMyBinding binding;
    /**
     * Set by showCacheSize to the external cache directory. clearCache uses its path, so it stays
     * null until showCacheSize has got past getExternalCacheDir.
     */
    private File cacheFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before onActivityCreated, which uses it for the toolbar, the
        // click listeners and the cache size.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        // The user request is also sent from onActivityCreated and onResume, so the first display
        // can fetch the profile more than once, and each reply overwrites the same fields.
        initData();

        Log(context.getExternalCacheDir() + "123456");
        return binding.getRoot();
    }

    private void initDatas() {
        //判断是否登录
        if (!UserUntil.isLogin(context)) {
            binding.myPhone.setText(UserUntil.getPhone(context));
            binding.myNames.setText(UserUntil.getName(context));
            LoadImage(binding.myIamges, UserUntil.getHead(context));
        }


    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader is started before initData so the stopLoad in either callback has something
        // to close; showCacheSize runs last because it writes into the binding.
        initBar();
        startLoad();
        initData();
        initClick();
        showCacheSize();
    }


    /**
     * Fetches the profile again every time the fragment resumes.
     */
    @Override
    public void onResume() {

        super.onResume();
        initData();

    }

    /**
     * The reply arrives on OkHttp's callback thread, which is why views are touched only through
     * handler and not inside the callback.
     */
    private void initData() {

        String url = "g=api&m=user";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("uid", String.valueOf(UserUntil.getId(context)));
        builder.add("code", UserUntil.getCode(context));

        Call call = getHttpCall(url, builder);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                Toast("连接失败！");
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The loader is closed before parsing, so it closes on the success and refused
                // branches and also when the JSON throws.
                stopLoad();
                String string = response.body().string();
                Log(string + "---FragmentMy");
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Status 0 is success. Any other status shows the server message, signs the
                    // user out and stores true under the isMain preference.
                    if (jsonObject.optInt("status") == 0) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        name = dataObject.optString("name");
                        mphone = dataObject.optString("mphone");
                        headImage = dataObject.optString("head_img");

                        // The three values are saved through UserUntil before message 1 is sent,
                        // so the stored copy is updated even before the views change.
                        UserUntil.setName(context, name);
                        UserUntil.setHead(context, headImage);
                        UserUntil.setPhone(context, mphone);
                        handler.sendEmptyMessage(1);

                    } else {
                        Toast(jsonObject.optString("message"));
                        UserUntil.OutLogin(context);
                        LSharePreference.getInstance(context).setBoolean("isMain", true);
                    }
                } catch (JSONException e) {
                    // A malformed body is only printed, and the views keep their previous text.
                    e.printStackTrace();
                }

            }
        });
    }


    private void initClick() {

        //关于
        binding.myAbout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAbout.class);
            }
        });
        //我的信息
        binding.mylayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 is the one onActivityResult checks to reload the profile after
                // this screen returns.
                StartActivityForResult(APersonageFile.class, 0);
            }
        });
        //我的地址
        binding.myAddress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ASelectAddress.class);
            }
        });
        //建议反馈
        binding.myFeedback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(AFeedback.class);
            }
        });
        //我的收藏
        binding.myCollect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityCollect.class);
            }
        });
        //我的优惠券
        binding.myCoupon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityCoupon.class);


            }
        });
        //消息
        binding.message.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(LoadConversationListFragment2.class);

            }
        });
        //好评
        binding.myMy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                givelike(context);

            }
        });
        //清理缓存
        binding.myCache.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // After one successful clear in this fragment instance, further clicks only report
                // that the cache is already clean.
                if (cleanFlag) {
                    Toast("已经很干净啦！");
                } else {
                    // The button labelled confirm is the negative one and sends message 2. The one
                    // labelled cancel only dismisses the dialog.
                    CustomDialog alertDialog = new CustomDialog.Builder(getActivity()).setMessage("清除缓存吗？").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.sendEmptyMessage(2);
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create();

                    alertDialog.show();

                }


            }
        });
    }

    // 从个人资料页返回后刷新
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the code passed with APersonageFile. resultCode is not checked, so any return
        // from that screen reloads the profile.
        if (requestCode == 0) {
            initData();

        }

    }

    /**
     * Built without an explicit looper, so it runs on the looper of the thread that creates the
     * fragment. Message 1 copies the profile fields into the views, and message 2 runs clearCache.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                binding.myNames.setText(name);
                binding.myPhone.setText(mphone);
                LoadImage(binding.myIamges, headImage);
            }
            if (msg.what == 2) {
                clearCache();
            }


        }

        ;
    };


    /**
     * Creates the external cache directory if it is missing, measures it with CacheUtill and shows
     * the formatted size. If getExternalCacheDir returns null, toString throws, the catch prints
     * the trace, and cacheFile and the size text keep their old values.
     */
    public void showCacheSize() {
        long folderSize = 0;
        try {
            cacheFile = new File(context.getExternalCacheDir().toString());
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            folderSize = CacheUtill.getFolderSize(cacheFile);
            String cacheSize = CacheUtill.getFormatSize(folderSize);
            binding.myCacheTv.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache() {

        try {
            // Only a true return counts as success: it shows no cache and raises cleanFlag. If
            // cacheFile is still null, getPath throws and the catch only prints the trace.
            boolean deleteFolderFile = CacheUtill.deleteFolderFile(cacheFile.getPath(), true);
            if (deleteFolderFile) {
                Toast("清除成功");
                binding.myCacheTv.setText("无缓存");
                cleanFlag = true;
            } else {
                Toast("清除失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 跳转应用市场给个赞
     */
    private void givelike(Context context) {
        // Opens this package's store listing through the market scheme. If no installed app
        // handles that scheme, startActivity throws ActivityNotFoundException, which is told.
        String packageName = getActivity().getPackageName();
        Uri localUri = Uri.parse("market://details?id=" + packageName);
        Intent i = new Intent(Intent.ACTION_VIEW, localUri);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast("未找到应用市场");
        }

    }
}
