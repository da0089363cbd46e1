/*
 * Runs the phone-and-captcha login screen. On start the saved "login" flag picks the path: a set
 * flag plays a zoom animation and then opens the home screen, while otherwise a fade animation
 * reveals the form. send checks the number, starts a 60 second countdown thread and requests a
 * code. login posts the phone and code and, on status 0, stores the returned code, id and
 * rong_token through UserUntil. The countdown thread and the login callback reach the UI by
 * posting handler messages.
 */
package com.evneren.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evneren.base.BaseActivity;
import com.evneren.common.CommonUntil;
import com.evneren.common.LSharePreference;
import com.evneren.common.UserUntil;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityLoginMainBinding;
import com.evneren.rongyun.RongYun;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

//登录
public class ActivityLoginMain extends BaseActivity {
    private ActivityLoginMainBinding binding = null;
    /**
     * Set from rong_token on a successful login; the RongYun connection in message 3 reads the
     * token back through UserUntil instead of this field.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_main);
        initIslog();
        initClick();

    }

    private void initIslog() {
        // The preference is read once, at creation; when it is true, nothing in this class makes
        // the form layouts visible.
        if (LSharePreference.getInstance(context).getBoolean("login")) {
            initZoomAnim();
        } else {
            initFadeAnim();
        }
    }

    private void initClick() {

        binding.tip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, ActivityUserAgreement.class);
                context.startActivity(intent);
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.loginBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUntil.hideKeyboard(context, binding.loginPhone);
            }
        });

    }

    //登录
    public void login(View v) {
        // Both fields are trimmed before these checks and again when sent.
        if (CommonUntil.isEmpty(binding.loginPhone.getText().toString().trim())) {
            Toast("请输入手机号");
        } else if (CommonUntil.isEmpty(binding.loginCode.getText().toString().trim())) {
            Toast("请输入验证码");
        } else {
            String url = "g=api&m=login&a=index";
            startLoad();
            FormEncodingBuilder builder = new FormEncodingBuilder();
            builder.add("mphone", binding.loginPhone.getText().toString().trim());
            builder.add("captcha", binding.loginCode.getText().toString().trim());
            Call call = getHttpCall(url, builder);
            // OkHttp runs enqueue callbacks on its worker thread, not the main thread, so the move
            // to the home screen is posted to handler as message 3.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A network failure only stops the loading indicator; no message is shown.
                    stopLoad();
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // The loader stops before the body is read, for success and server errors
                    // alike.
                    stopLoad();
                    String result = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultcode = jsonObject.optInt("status");
                        // Status 0 is success. For any other status the server's "message" is
                        // shown; if the body lacks it, getString throws and the catch below shows
                        // nothing.
                        if (resultcode == 0) {
                            // Login state and user values are stored before message 3 is posted,
                            // so the handler finds the token in UserUntil.
                            UserUntil.Login(context);
                            Toast("登录成功");
                            JSONObject jobj = jsonObject.optJSONObject("data");
                            String usercode = jobj.optString("code");
                            int userid = jobj.optInt("id");
                            token = jobj.optString("rong_token");
                            UserUntil.setCode(context, usercode);
                            UserUntil.setId(context, userid);
                            UserUntil.setToken(context, token);
                            handler.sendEmptyMessage(3);

                        } else {
                            Toast(jsonObject.getString("message"));
                        }

                    } catch (JSONException e) {
                    }
                }
            });
        }
    }

    /**
     * Created on the main thread, so messages run there. 1 shows the remaining seconds and
     * disables the code button. 2 restores the button and stops the countdown loop by clearing
     * counting. 3 connects RongYun, opens the home screen and closes login.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                binding.loginTvCode.setText(time + " s");
                binding.loginTvCode.setClickable(false);
            }

            if (msg.what == 2) {
                binding.loginTvCode.setText("发送验证码");
                binding.loginTvCode.setClickable(true);
                counting = false;
            }

            if (msg.what == 3) {
                RongYun rongYun = new RongYun(context);
                rongYun.connectRongServer(UserUntil.getToken(context));
                StartActivity(ActivityHomeMain.class);
                // finish closes login, so going back from the home screen does not return here.
                finish();
            }
        }
    };


    /**
     * counting keeps the countdown thread looping. time holds the remaining seconds and is reset to
     * 60 on each send.
     */
    private boolean counting = true;
    private int time = 60;

    //放大动画
    private void initZoomAnim() {
        AnimationUtils animationUtils = new AnimationUtils();
        Animation animation = animationUtils.loadAnimation(getApplicationContext(), R.anim.login);
        // setAnimation attaches the animation rather than starting it, so it plays when the image
        // is next drawn.
        binding.loginimage.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The home screen opens only after the zoom ends, and login then closes.
                StartActivity(ActivityHomeMain.class);
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    //渐变动画
    private void initFadeAnim() {
        //开始动画
        AnimationUtils animationUtils = new AnimationUtils();
        Animation animation = animationUtils.loadAnimation(getApplicationContext(), R.anim.loginone);
        binding.loginimage.setAnimation(animation);
        //点
        animationUtils = new AnimationUtils();
        Animation animationtwo = animationUtils.loadAnimation(getApplicationContext(), R.anim.logintwo);
        // The 500 ms offset delays the form layouts behind the image animation.
        animationtwo.setStartOffset(500);
        // Both layouts share this one instance, and its listener below makes them visible together
        // when it starts.
        binding.loginlayout.startAnimation(animationtwo);
        binding.loginlayout1.startAnimation(animationtwo);
        //设置动画显示
        animationtwo.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.loginlayout.setVisibility(View.VISIBLE);
                binding.loginlayout1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    //发送验证码
    public void send(View v) {
        // A number failing CommonUntil.isPhone starts no countdown and sends no request.
        if (CommonUntil.isPhone(binding.loginPhone.getText().toString().trim())) {
            // counting must be true again before the thread starts, because message 2 of the
            // previous countdown set it false and the loop would otherwise end at once.
            time = 60;
            counting = true;
            startCountdown();
            // The countdown runs whatever the request's outcome; neither callback of getCode
            // changes the UI.
            getCode();
        } else {
            Toast("请输入正确的手机号码");
        }
    }

    //获取验证码
    private void getCode() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // Sent as form field "phone", while login sends the same number as "mphone".
        builder.add("phone", binding.loginPhone.getText().toString().trim());
        Call call = getHttpCall("g=api&m=login&a=getcaptcha", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jobj = new JSONObject(result);
                    int code = jobj.optInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void startCountdown() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass shows time, then waits 1 s. Starting at 60, the label counts 60 down
                // to 1, and then this thread posts message 2 and ends, so nothing it posts follows
                // message 2 and a new send starts the only running countdown.
                while (counting) {
                    handler.sendEmptyMessage(1);
                    try {
                        Thread.sleep(1000);
                        // time is changed on this thread while message 1 reads it on the main
                        // thread, so the label shows the value current when the message runs.
                        if (time > 1) {
                            time--;
                        } else {
                            handler.sendEmptyMessage(2);
                            break;
                        }

                    } catch (InterruptedException e) {
                        // An interrupt skips the decrement for that pass; the loop goes on while
                        // counting is true.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


}
