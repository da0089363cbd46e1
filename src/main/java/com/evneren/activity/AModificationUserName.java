/*
 * Lets the user edit their display name and returns the new name to the caller once the server
 * accepts it. initView fills the field with the stored name. The button click checks the text, and
 * only a value that passes every check reaches setNames. On success, setNames returns the name
 * with result code 8 and closes the screen.
 */
package com.evneren.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

public class AModificationUserName extends BaseActivity implements View.OnClickListener{
      private EditText mEditText=null;
      private Button mBtn=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amodification_user_name);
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
        mEditText=(EditText)findViewById(R.id.amodification_name);
        mBtn=(Button)findViewById(R.id.amodification_btn);
        mBtn.setOnClickListener(this);
        mEditText.setText(UserUntil.getName(context));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.amodification_btn:
                // Checks run in order and stop at the first failure: blank after trimming, shorter
                // than 2, longer than 16, then checkCHNAndENG. The length checks use the untrimmed
                // text, so " ab " has length 4 and passes, while the server receives "ab".
                if (CommonUntil.isEmpty(mEditText.getText().toString().trim())){
                    Toast("请输入用户名!");
                }else if(mEditText.getText().toString().length()<2){
                    Toast("用户名不能小于2个字符");
                }
                else if(mEditText.getText().toString().length()>16){
                    Toast("用户名不能大于16个字符");
                }
                else if (!CommonUntil.checkCHNAndENG(mEditText.getText().toString())){
                    Toast("用户名不能包含特殊字符");
                }else{
                    setNames();
                }
                break;
        }
    }

    /**
     * Sends uid, code and the trimmed name to up_name. A failed request, a non-zero status or a
     * body that is not JSON only hides the loading indicator, and the screen stays open.
     */
    private void setNames() {
        startLoad();
        FormEncodingBuilder builder=new FormEncodingBuilder();
        builder.add("uid",String.valueOf(UserUntil.getId(context)));
        builder.add("code",UserUntil.getCode(context));
        builder.add("name",mEditText.getText().toString().trim());
        Call call=getHttpCall("g=api&m=user&a=up_name",builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String string=response.body().string();
                Log(string);
                try {
                    JSONObject jsonObject=new JSONObject(string);
                    if (jsonObject.optInt("status")==0){
                        Bundle bundle=new Bundle();
                        bundle.putString("name",mEditText.getText().toString().trim());
                        // The caller receives result code 8 with the trimmed name under "name".
                        SetResult(8,bundle);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
