/*
 * Changes the account's phone number once the user enters a captcha that the server sends for that
 * number. sendphone checks the number, requests the captcha through getCode and starts a
 * CountDownTimer that counts time down on the code label. The submit button calls setPhone, which
 * posts uid, code, phone and captcha to up_phone. On success it returns the trimmed phone with
 * result code 7 and finishes. startCountdown and the handler form a second, thread-based countdown
 * over the same time and counting fields.
 */
package com.evneren.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evneren.base.BaseActivity;
import com.evneren.common.CommonUntil;
import com.evneren.common.UserUntil;
import com.evneren.meixiu.R;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AModification_Phone extends BaseActivity implements View.OnClickListener {
      private EditText mEditPhone=null,mEditCode=null;
      private Button mBtn=null;
      private TextView mTvCode=null;
      /**
       * Starts true and is cleared only by handler message 2.
       */
      private boolean counting=true;
      /**
       * Seconds left in the resend countdown. Both the CountDownTimer and startCountdown start from
       * 60 and count down.
       */
      private int time=60;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amodification__phone);
        initBar();
        initView();
    }

    private void initBar() {
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        toolbar.setNavigationIcon(R.mipmap.app_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initView() {
        mEditPhone=(EditText)findViewById(R.id.amodification_phone_phone);
        mEditCode=(EditText)findViewById(R.id.amodification_phone_code);
        mTvCode=(TextView)findViewById(R.id.amodification_phone_code_code);
        mBtn=(Button)findViewById(R.id.amodification_phone__btn);
        mBtn.setOnClickListener(this);

    }
    /**
     * Created on the main thread, so the label updates posted from startCountdown's worker thread
     * run there.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Codes 1 and 2 are posted only by startCountdown's worker thread.
            if (msg.what == 1) {
                mTvCode.setText(time + " s");
                mTvCode.setClickable(false);
            }
            if (msg.what == 2) {
                mTvCode.setText("发送验证码");
                mTvCode.setClickable(true);
                // Clearing counting ends the while loop in startCountdown.
                counting = false;
            }
        };
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.amodification_phone__btn:
                setPhone();
                break;
        }
    }

    /**
     * Posts the trimmed phone to getcaptcha. Both status branches show the server's message, so
     * success and rejection look the same to the user. A network failure only hides the loading
     * indicator.
     */
    private void getCode() {
        startLoad();
        FormEncodingBuilder builder=new FormEncodingBuilder();
        builder.add("phone",mEditPhone.getText().toString().trim());
        Call call=getHttpCall("g=api&m=login&a=getcaptcha",builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
            }
            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String string=response.body().string();
                try {
                    JSONObject json=new JSONObject(string);
                    if (json.optInt("status")==0){
                        Toast(json.optString("message"));
                    }else{
                        Toast(json.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only emptiness is checked here; the number's format is checked by isPhone in sendphone, not
     * on submit.
     */
    private void setPhone() {
           if (CommonUntil.isEmpty(mEditPhone.getText().toString().trim())){
               Toast("请输入手机号");
           }else if(CommonUntil.isEmpty(mEditCode.getText().toString().trim())){
               Toast("请输入验证码");
           }else{
               startLoad();
               FormEncodingBuilder builder=new FormEncodingBuilder();
               builder.add("uid",String.valueOf(UserUntil.getId(context)));
               builder.add("code",UserUntil.getCode(context));
               builder.add("phone",mEditPhone.getText().toString().trim());
               builder.add("captcha",mEditCode.getText().toString().trim());
               Call call=getHttpCall("g=api&m=user&a=up_phone",builder);
               call.enqueue(new Callback() {
                   @Override
                   public void onFailure(Request request, IOException e) {
                       stopLoad();
                   }
                   @Override
                   public void onResponse(Response response) throws IOException {
                       stopLoad();
                       String string=response.body().string();
                       try {
                           JSONObject jsonObject=new JSONObject(string);
                           if (jsonObject.optInt("status")==0){
                               Toast(jsonObject.optString("message"));
                               Bundle bundle=new Bundle();
                               bundle.putString("phone",mEditPhone.getText().toString().trim());
                               // The caller receives result code 7 with the trimmed number under
                               // "phone".
                               SetResult(7,bundle);
                               finish();
                           }else{
                               Toast(jsonObject.optString("message"));
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                       }
                   }
               });
           }
    }

    public void sendphone(View v){
        // The captcha request and the countdown start only when isPhone accepts the number.
        if (CommonUntil.isPhone(mEditPhone.getText().toString().trim())){
            getCode();
            // Runs for 60 s with 1 s ticks. Each tick lowers time by one and shows it with the
            // label disabled, so the first tick reads "59 s". onFinish sets time back to 60 and
            // enables the label again.
            new CountDownTimer(60000,1000){
                @Override
                public void onTick(long millisUntilFinished) {
                    // This is the same field that startCountdown decrements.
                    time--;
                    mTvCode.setText(time + " s");
                    mTvCode.setEnabled(false);
                }
                @Override
                public void onFinish() {
                    time =60;
                    mTvCode.setText("获取验证码");
                    mTvCode.setEnabled(true);
                }
            }.start();
        }else{
            Toast("请输入正确的手机号码");
        }
    }

    /**
     * Posts message 1 once per second and decrements time until it reaches 1. Then it posts
     * message 2, which clears counting and ends the loop. Starting from 60, that takes about 59
     * seconds.
     */
    public void startCountdown() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // counting is read on this thread but cleared on the main thread, so the loop ends
                // only after message 2 has been handled there. With time at 2, one pass shows "2
                // s" and lowers time to 1; the next pass shows "1 s" and posts message 2.
                while(counting) {
                    handler.sendEmptyMessage(1);
                    try {
                        Thread.sleep(1000);
                        if (time> 1) {
                            --time;
                        } else {
                            handler.sendEmptyMessage(2);

                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
