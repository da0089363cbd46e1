/*
 * Posts the typed feedback as a form, together with the stored user id and code. The button sends
 * only when the trimmed text is non-empty. A loading indicator starts before the request and stops
 * in both callbacks. The screen closes only when the server answers status "0"; otherwise it stays
 * open with the server's message.
 */
package com.evneren.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.evneren.base.BaseActivity;
import com.evneren.common.CommonUntil;
import com.evneren.common.UserUntil;
import com.evneren.meixiu.R;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈: sends the typed text to g=api&m=user&a=feedback and finishes on success.
 */
public class AFeedback extends BaseActivity {
    private EditText mEditText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afeedback);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        toolbar.setNavigationIcon(R.mipmap.app_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEditText = (EditText) findViewById(R.id.feedback_edit);
        findViewById(R.id.feedback_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means text made only of whitespace counts as empty and never
                // reaches the server.
                if (CommonUntil.isEmpty(mEditText.getText().toString().trim())) {
                    Toast("请输入反馈内容");
                } else {
                    send();
                }
            }
        });
    }

    /**
     * The field is read again at send time, so the posted text is what is typed when the button is
     * tapped.
     */
    private void send() {
        startLoad();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("uid", String.valueOf(UserUntil.getId(context)));
        builder.add("code", UserUntil.getCode(context));
        builder.add("content", mEditText.getText().toString().trim());
        getHttpCall("g=api&m=user&a=feedback", builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Stops the loader before the toast, so a failed connection does not leave it
                // showing.
                stopLoad();
                Toast("连接失败！");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Success is the status string "0". Any other status shows the server's
                    // message and keeps the screen open, so the user can send again.
                    if (jsonObject.optString("status").equals("0")) {
                        String message = jsonObject.optString("message");
                        // Uses a fixed text when the success message is empty.
                        Toast(message.length() > 0 ? message : "提交成功");
                        finish();
                    } else {
                        Toast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
