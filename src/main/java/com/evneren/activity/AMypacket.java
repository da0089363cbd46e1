/*
 * Lets the user type a redemption code and submit it to the server. onCreate binds the layout,
 * wires the toolbar back button and attaches the submit handler. A click sends a request only when
 * the trimmed input is non-empty, through getPacketData. getPacketData posts the user id, the
 * stored code and the entered text to the exchange endpoint asynchronously and closes the screen
 * on status 0.
 */
package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evneren.base.BaseActivity;
import com.evneren.common.CommonUntil;
import com.evneren.common.UserUntil;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityAmypacketBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AMypacket extends BaseActivity {
    private ActivityAmypacketBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initBar and initClick, because both read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_amypacket);
        initBar();
        initClick();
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

    private void initClick() {
        binding.mypacketBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed first, so input of only spaces counts as empty and shows the
                // prompt instead of sending a request.
                if (CommonUntil.isEmpty(binding.mypacketNum.getText().toString().trim())) {
                    Toast("请输入兑换号码!");
                } else {
                    getPacketData();
                }
            }
        });
    }

    public void getPacketData() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("id", String.valueOf(UserUntil.getId(context)));
        builder.add("code", UserUntil.getCode(context));
        // The entered code goes out under the form key "sign". It is read again from the field
        // here, so the value sent is whatever the field holds when the request is built.
        builder.add("sign", binding.mypacketNum.getText().toString().trim());
        Call call = getHttpCall("g=api&m=user&a=exchange", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("连接失败！");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read once as a string. A reply that is not valid JSON falls into the
                // catch below.
                String s = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only status 0 shows success and closes the screen. Any other status leaves
                    // the screen open with no message.
                    if (jsonObject.optInt("status") == 0) {
                        Toast("兑换成功");
                        finish();
                    }


                } catch (JSONException e) {
                    // A malformed reply only prints the stack trace: the screen stays open and no
                    // message is shown.
                    e.printStackTrace();
                }
            }
        });
    }

}
