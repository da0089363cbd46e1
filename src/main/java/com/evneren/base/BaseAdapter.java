/*
 * Gives adapters a context and a loading dialog, both set by initBase, plus helpers for requests,
 * logging, image loading, toasts and activity starts. The default overrides report zero rows, so
 * subclasses override getCount and getView to show data. The toast Handler is built when the
 * adapter is constructed, so construction must happen on a thread with a Looper, usually the main
 * thread.
 */
package com.evneren.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

/**
 * Base for list adapters. It mirrors the BaseActivity helpers using the Context given to
 * initBase(Context).
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {
    protected Context context;
    private Dialog dialog;

    /**
     * Subclasses must call super.initBase(context) first, or context and dialog stay null.
     */
    protected void initBase(Context context) {
        // context must be set before initDialog, which builds the Dialog from it.
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.dialog_load);
        dialog.setContentView(R.layout.dialog_load);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public int getCount() {
        // Default of zero rows until a subclass overrides it.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not a data item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns the recycled view as is, which may be null.
        return convertView;
    }

    private Toast toast = null;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, and Toast() shows
     * messages there.
     */
    private Handler toasthandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 999) {
                // The first message builds the Toast, and later ones reuse it with a fresh view.
                if (toast == null) {
                    View view = View.inflate(context, R.layout.toast_layout, null);
                    TextView title = (TextView) view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    toast = new Toast(context.getApplicationContext());
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    toast.setMargin(0f, 0.2f);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(view);
                } else {
                    View view = LayoutInflater.from(context).inflate(
                            R.layout.toast_layout, null);
                    TextView title = (TextView) view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    toast.setView(view);
                }
                toast.show();
            }
        }
    };

    /**
     * 带参数的网络请求
     */
    protected Call getHttpCall(String url, FormEncodingBuilder builder) {
        // A new client per call; the returned Call is not yet run. The path is appended to
        // app_base_url and the form body is sent as POST.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(context.getResources().getString(R.string.app_base_url) + url).post(builder.build()).build();
        return okHttpClient.newCall(request);
    }

    /**
     * 不带参数的网络请求
     */
    protected Call getHttpCall(String url) {
        // GET variant with no body.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(context.getResources().getString(R.string.app_base_url) + url).build();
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

    protected void LoadImage(ImageView imageView, String url) {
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
        // Started from the stored context rather than from an activity method.
        context.startActivity(intent);
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Requires initBase to have run, since dialog is built there.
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
