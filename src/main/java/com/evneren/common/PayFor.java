/*
 * Builds an order string for Alipay or sends a WeChat request, maps each SDK's outcome to one
 * code, and lets done show a toast and, only on success, move to the home screen. done reads state
 * kept elsewhere: the "stateactivity" preference and the static instance fields of the two order
 * screens.
 */
package com.evneren.common;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.evneren.activity.AConfirm_order;
import com.evneren.activity.ActivityHomeMain;
import com.evneren.activity.ActivityPay;
import com.tencent.mm.sdk.openapi.WXPayApi;

/**
 * Pays one order with Alipay or WeChat and shows the outcome. On success the screen that started
 * the payment (pref "stateactivity": "1" AConfirm_order, "2" ActivityPay) is finished and the
 * home screen opens on its order tab.
 */
public class PayFor {
    private Activity activity;
    private String price, title, orderid, notifyUrl;

    public PayFor(Activity activity, String price, String title, String orderid, String notifyUrl) {
        this.activity = activity;
        this.price = price;
        this.title = title;
        this.orderid = orderid;
        this.notifyUrl = notifyUrl;
    }

    /** Alipay: resultStatus 9000 is paid, 6001 cancelled, anything else failed. */
    public void getPayZhF() {
        // Each value is wrapped in double quotes and the key=value pairs are joined with &.
        String orderInfo = "out_trade_no=\"" + orderid + "\"&subject=\"" + title + "\"&total_fee=\""
                + price + "\"&notify_url=\"" + notifyUrl + "\"";
        // PayTask.pay blocks until the user leaves the Alipay screens, so this method must run off
        // the main thread; true asks the SDK to show its loading dialog.
        String result = new PayTask(activity).pay(orderInfo, true);
        // 14 is the length of "resultStatus={", so start lands on the first character of the code.
        // Example: "resultStatus={9000};memo={}" gives start 14, the next } at 18, and status
        // "9000".
        int start = result.indexOf("resultStatus={") + 14;
        String status = result.substring(start, result.indexOf("}", start));
        // The Alipay codes are mapped onto the codes done expects, so both payment paths share it.
        done("9000".equals(status) ? 0 : "6001".equals(status) ? -2 : -1);
    }

    /** WeChat: the prepay parameters would come from url; the pay request goes straight out. */
    public void getWxPF(String url) {
        WXPayApi.sendPayReq(orderid, new WXPayApi.PayListener() {
            @Override
            public void onResp(int errCode) {
                // The callback's code is passed on unchanged, so only 0 counts as paid.
                done(errCode);
            }
        });
    }

    /** code: 0 paid, -2 cancelled, else failed. */
    private void done(int code) {
        new Toast(activity).show(code == 0 ? "支付成功" : code == -2 ? "支付取消" : "支付失败");
        if (code != 0) {
            return;
        }
        LSharePreference pref = LSharePreference.getInstance(activity);
        // Any value other than "2", including the "" of an unset key, picks AConfirm_order; either
        // instance may be null, which the check below allows.
        Activity starter = "2".equals(pref.getString("stateactivity")) ? ActivityPay.instance : AConfirm_order.instance;
        // The flag is committed before startActivity, so it is already stored when the home screen
        // opens.
        pref.setBoolean("isOrder", true);
        Intent intent = new Intent(activity, ActivityHomeMain.class);
        // CLEAR_TOP with SINGLE_TOP reuses a home screen already in the task, finishing everything
        // above it, and hands it the intent through onNewIntent instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        if (starter != null) {
            // The starting screen is finished only after the navigation has been started.
            starter.finish();
        }
    }
}
