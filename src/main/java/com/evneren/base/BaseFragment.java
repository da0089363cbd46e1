/*
 * Serves as the base for fragments, whose host must be a BaseActivity. onAttach stores that
 * activity and builds a loading dialog before onCreate runs. The helpers for requests, logging,
 * toasts, activity starts, results, image loading and the load dialog all use that stored activity
 * or the fragment's own resources.
 */
package com.evneren.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evneren.MyApplication;
import com.evneren.common.ImageLoad;
import com.evneren.meixiu.R;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach by a cast, so attaching to an activity that is not a BaseActivity throws
     * ClassCastException.
     */
    protected BaseActivity context;
    private ViewGroup viewGroup;
    private Dialog dialog;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.context = (BaseActivity)context;
        initDialog();
    }

    private void initDialog() {
        dialog=new Dialog(context,R.style.dialog_load);
        dialog.setContentView(R.layout.dialog_load);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
    /**
     * 带参数的网络请求
     */
    protected Call getHttpCall(String url, FormEncodingBuilder builder) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // getResources() is the fragment's, so this must be called while the fragment is attached.
        // The Call is returned unexecuted.
        Request request = new Request.Builder().url(getResources().getString(R.string.app_base_url) + url).post(builder.build()).build();
        return okHttpClient.newCall(request);

    }

    /**
     * 不带参数的网络请求
     */
    protected Call getHttpCall(String url) {
        // GET variant with no body.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(getResources().getString(R.string.app_base_url) + url).build();
        return okHttpClient.newCall(request);
    }

    protected void Log(Object object) {
        if (MyApplication.isLog) {
            Log.e("LOG", "" + object);
        }
    }

    protected void Log(String tag, Object object) {
        if (MyApplication.isLog) {
            Log.e(tag, "" + object);
        }
    }

    private Toast toast = null;
    /**
     * Created with the fragment, on that thread's Looper; toasts go through it as in BaseActivity.
     */
    private Handler toasthandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 999) {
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
        // The fragment's own startActivity is used, with the host activity as the Intent's
        // context.
        startActivity(intent);
    }

    protected void StartActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent(context, cls);
        // Started through the fragment, so the result comes back to this fragment's
        // onActivityResult.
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
    protected void SetResult(int resultCode, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Sets the result on the host activity, which returns it when that activity finishes.
        context.setResult(resultCode, intent);
    }
    protected void LoadImage(ImageView imageView, String url) {
        // Image loading uses the host activity as context, so it needs the fragment attached.
        new ImageLoad(context).displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int width, int height) {
        new ImageLoad(context).displayImage(imageView, url, width, height);
    }

    /**
     * Requires onAttach to have run, since dialog is built there; repeated calls do nothing extra.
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
