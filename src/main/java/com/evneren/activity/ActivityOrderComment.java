/*
 * Lets the user rate a finished order and post a written comment. onCreate shows the loading
 * indicator and wires the toolbar and widgets, then initData fills the header from the intent
 * extras and hides the indicator again. The submit button checks the four ratings and the text
 * before submitOrderComment posts everything to the comment_order API. On success the visible
 * order-list fragments are refreshed and the activity finishes. A separate time row opens a wheel
 * dialog, and the pick is written only into that row's text.
 */
package com.evneren.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evneren.base.BaseActivity;
import com.evneren.common.CommonUntil;
import com.evneren.common.UserUntil;
import com.evneren.custom.wheel.widget.OnWheelChangedListener;
import com.evneren.custom.wheel.widget.WheelView;
import com.evneren.custom.wheel.widget.adapters.ArrayWheelAdapter;
import com.evneren.fragment.FragmentAll;
import com.evneren.fragment.FragmentWaitComment;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityOrderCommentBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户主动评价固定评价
 */
public class ActivityOrderComment extends BaseActivity {
    /**
     * Choices for the time wheel. The confirm handler indexes this array with the wheel position,
     * so positions 0 to 4 map to 30 through 150 minutes.
     */
    private static final String[] DURATIONS = new String[]{
            "30分钟", "60分钟", "90分钟", "120分钟",
            "150分钟"
    };
    /**
     * Rebuilt on every tap of the time row. The confirm listener dismisses whichever dialog was
     * built last, so this field must be assigned before the dialog is shown.
     */
    private Dialog materialDialog;
    private WheelView wheelView;
    private ActivityOrderCommentBinding binding;
    /**
     * Filled from the intent extras in initData and read again at submit time as the orderid form
     * field.
     */
    private String orderid;// 订单号
    private String name;
    private String img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before any init step, since each of them reaches its views
        // through it.
        binding = DataBindingUtil.setContentView(context,
                R.layout.activity_order_comment);
        // This startLoad is matched by the stopLoad at the end of initData, so initData has to
        // stay the last step here.
        startLoad();
        initBar();
        initClick();
        initData();
    }

    /**
     * The navigation icon only closes the screen; nothing is submitted on the way out.
     */
    public void initBar() {
        binding.ordercommentToolbar.setBackgroundColor(getResources().getColor(
                R.color.app_top));
        binding.ordercommentToolbar
                .setNavigationIcon(R.mipmap.app_back);
        binding.ordercommentToolbar
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

    }

    /**
     * The four rating listeners are empty, so the ratings are read only when the submit button is
     * pressed.
     */
    public void initClick() {
        binding.ratingBar
                .setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar,
                                                float rating, boolean fromUser) {

                    }
                });
        binding.ratingBarzhuanye
                .setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar,
                                                float rating, boolean fromUser) {

                    }
                });
        binding.ratingBarshoushi
                .setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar,
                                                float rating, boolean fromUser) {

                    }
                });
        binding.ratingBargoutong
                .setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar,
                                                float rating, boolean fromUser) {

                    }
                });
        binding.edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only displays the count against 250: after 12 typed characters it shows 12/250.
                // This watcher does not cut the text.
                binding.number.setText(s.length() + "/250");
            }
        });
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order. A rating left at zero stars or empty raw text comes first,
                // then whitespace-only text after trim, then a length below 10. Only when all pass
                // does the request start.
                if (binding.ratingBar.getRating() == 0
                        || binding.ratingBargoutong.getRating() == 0
                        || binding.ratingBarzhuanye.getRating() == 0
                        || binding.ratingBarshoushi.getRating() == 0
                        || binding.edittext.getText().toString().equals("")) {

                    Toast("请填写完整信息");

                } else if (CommonUntil.isEmpty(binding.edittext.getText()
                        .toString().trim())) {
                    Toast("请输入您的评价！");
                }
                else if(binding.edittext.getText().toString().length()<10){
                    Toast("评价内容不能少于10个字符！");
                }
                else {

                    // The indicator shown here is hidden by either callback in submitOrderComment.
                    startLoad();
                    submitOrderComment();

                }
            }
        });
        binding.ordercommentTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh view is inflated on each tap, so nothing from an earlier pick is reused.
                View dialog_time = View.inflate(ActivityOrderComment.this,
                        R.layout.layout_materialdialog, null);
                // Kept in a field so the confirm listener below reads the wheel of this same
                // dialog.
                wheelView = (WheelView) dialog_time
                        .findViewById(R.id.wheelview);
                TextView confirm = (TextView) dialog_time
                        .findViewById(R.id.confirm);
                confirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        materialDialog.dismiss();
                        // Dismisses first, then maps the wheel position into DURATIONS; position 2
                        // writes 90分钟.
                        binding.ordercommentTime.setText(DURATIONS[wheelView.getCurrentItem()]);
                    }
                });
                // Three rows are visible. With cyclic off, the wheel does not wrap, so
                // getCurrentItem stays within the five DURATIONS entries.
                wheelView.setVisibleItems(3);
                wheelView.setViewAdapter(new ArrayWheelAdapter<String>(context, DURATIONS));
                wheelView.setCyclic(false);
                // The change listener is empty; the value is read only when confirm is pressed.
                wheelView.addChangingListener(new OnWheelChangedListener() {
                    @Override
                    public void onChanged(WheelView wheel, int oldValue, int newValue) {

                    }
                });
                materialDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
                // Width is getScreenWidth minus 100 and height a third of getScreenHeight; with
                // 1080 and 1920 that gives 980 by 640.
                materialDialog.setContentView(dialog_time, new ViewGroup.LayoutParams(CommonUntil.getScreenWidth(context) - 100, CommonUntil.getScreenHeight(context) / 3));
                //获取窗体对象
                Window window = materialDialog.getWindow();
                //设置进入退出动画效果
                window.setWindowAnimations(R.style.Dialog_animstyle);
                //点击dialog以外区域，取消dialog显示
                materialDialog.setCanceledOnTouchOutside(true);
                materialDialog.show();
            }
        });
    }

    /**
     * Without extras, orderid, name and img stay null, and the header is still set from them.
     */
    public void initData() {
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            orderid = bundle.getString("orderid");
            name = bundle.getString("name");
            img = bundle.getString("img");
        }
        binding.name.setText(name);
        LoadImage(binding.img, img);
        stopLoad();
    }

    /**
     * 数据交互
     */
    public void submitOrderComment() {

        String url = "g=api&m=order&a=comment_order";
        FormEncodingBuilder form = new FormEncodingBuilder();
        form.add("uid", String.valueOf(UserUntil.getId(context)));
        form.add("code", UserUntil.getCode(context));
        form.add("orderid", orderid);
        form.add("content", binding.edittext.getText().toString());
        // Ratings are sent as float strings, so four stars is posted as "4.0". ratingBar feeds
        // total, ratingBarzhuanye major, ratingBarshoushi punctual and ratingBargoutong
        // communicate.
        form.add("total", binding.ratingBar.getRating() + "");
        form.add("major", binding.ratingBarzhuanye.getRating() + "");
        form.add("punctual", binding.ratingBarshoushi.getRating() + "");
        form.add("communicate", binding.ratingBargoutong.getRating() + "");
        // No picture is attached from this screen, so picurl is always sent empty.
        form.add("picurl", "");
        Call call = getHttpCall(url, form);

        call.enqueue(new com.squareup.okhttp.Callback() {

            @Override
            public void onResponse(Response response) throws IOException {
                String responseData = response.body().string();
                Log(responseData);
                // The indicator is hidden before parsing, so it goes away whatever the body holds.
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    // optInt returns 0 for a missing or non-numeric status as well as for 0, so
                    // such bodies also take the success path.
                    if (jsonObject.optInt("status") == 0) {
                        Toast("提交成功");
                        // The visible hint is sent again only to list fragments that are already
                        // visible, so their visibility handling runs again after a successful
                        // comment. The 待评价 page exists only once it has been shown.
                        if (FragmentAll.fragmentAll.getUserVisibleHint()) {
                            FragmentAll.fragmentAll.setUserVisibleHint(true);
                        }
                        if (FragmentWaitComment.fragmentWaitComment != null && FragmentWaitComment.fragmentWaitComment.getUserVisibleHint()) {
                            FragmentWaitComment.fragmentWaitComment.setUserVisibleHint(true);
                        }
                        // Finishing only on success leaves the form filled after an error message,
                        // ready for another try.
                        finish();

                    } else {
                        // Shows the server's message for any non-zero status while the activity
                        // stays open.
                        Toast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    // A malformed body is printed and reported; the activity stays open.
                    e.printStackTrace();
                    Toast("请求数据失败");

                }

            }

            @Override
            public void onFailure(Request request, IOException e) {
                // A transport failure leaves the form as it was, so the user can press submit
                // again.
                Toast("请求数据失败");
                stopLoad();
            }

        });

    }

}
