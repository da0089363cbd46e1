/*
 * Serves as the base for the app's activities. onCreate sets context, tints the status bar on
 * KitKat and later, and builds a loading dialog; the helpers below rely on both. It also offers
 * request builders against the base URL, logging gated by MyApplication.isLog, image loading,
 * toasts routed through a Handler, activity starting and result setting, and showing or hiding the
 * loading dialog.
 */
package com.evneren.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evneren.MyApplication;
import com.evneren.common.ImageLoad;
import com.evneren.common.SystemBarTintManager;
import com.evneren.meixiu.R;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate; the helpers need it, so they must not run before super.onCreate.
     */
    protected Activity context;
    protected Dialog dialog;

    private TextView  title;
    private Toast toast = null;
    /**
     * Built with no Looper argument, so it uses the thread that created the activity, and toasts
     * from Toast() show on that thread.
     */
    private Handler toasthandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // 999 is the code that Toast() puts on each message; other codes are ignored.
            if (msg.what == 999) {
                // A single Toast is kept; the first message builds it with bottom-centre gravity
                // and a 0.2 vertical margin, and later messages only swap in a fresh view.
                if (toast == null) {
                    View view = LayoutInflater.from(context).inflate(
                            R.layout.toast_layout, null);
                    TextView title = (TextView) view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    // The application context is used so the Toast does not hold the activity.
                    toast = new Toast(context.getApplicationContext());
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                            0);
                    toast.setMargin(0f, 0.2f);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(view);
                } else {
                    View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
                    TextView title = (TextView) view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    toast.setView(view);
                }
                toast.show();

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // initTop runs before initDialog; the dialog does not depend on the tint.
        initTop();
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.dialog_load);
        dialog.setContentView(R.layout.dialog_load);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void initTop() {
        // Status bar tinting is done only on API 19 and later; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.app_top);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {

        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // on sets the translucent-status bit and off clears it, leaving other window flags alone.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 带参数的网络请求
     */
    protected Call getHttpCall(String url, FormEncodingBuilder builder) {
        // Each call makes a new client and returns an unexecuted Call; the caller decides to
        // execute or enqueue it. The path is appended to the app_base_url string and the form body
        // is sent as POST.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(getResources().getString(R.string.app_base_url) + url).post(builder.build()).build();
        return okHttpClient.newCall(request);
    }

    /**
     * 不带参数的网络请求
     */
    protected Call getHttpCall(String url) {
        // Same as above but without a body, so the request is a GET.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(getResources().getString(R.string.app_base_url) + url).build();
        return okHttpClient.newCall(request);
    }

    protected void Log(Object object) {
        if (MyApplication.isLog) {
            // Concatenating with "" turns a null object into the text "null".
            Log.e("LOG", "" + object);
        }
    }

    protected void Log(String tag, Object object) {
        if (MyApplication.isLog) {
            Log.e(tag, "" + object);
        }
    }

    protected void LoadImage(ImageView imageView, String url) {
        // A new ImageLoad is made per call, bound to this activity's context.
        new ImageLoad(context).displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int width, int height) {
        new ImageLoad(context).displayImage(imageView, url, width, height);
    }

    protected void Toast(String string) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("info", string);
        message.setData(bundle);
        message.what = 999;
        toasthandler.sendMessage(message);
    }

    protected void StartActivity(Class<?> cls) {
        Intent intent = new Intent(context, cls);
        startActivity(intent);
    }

    protected void StartActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent(context, cls);
        startActivityForResult(intent, requestCode);
    }

    protected void StartActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Sets the result only; the activity stays open until it is finished.
     */
    protected void SetResult(int resultCode, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(resultCode, intent);
    }
    /**
     * Both load methods check isShowing, so repeated calls do nothing extra.
     */
    protected void startLoad(){
        if(!dialog.isShowing()){
            dialog.show();
        }
    }
    protected void stopLoad(){
        if(dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
