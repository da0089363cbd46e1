// Stand-in for the Alipay SDK's PayTask (a billing service that cannot be reached here). No money
// moves: pay() answers resultStatus 6001 (cancelled) unless a test has called setNextResult.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String nextStatus;

    /** Tests only: the resultStatus of the next pay() ("9000" paid, "4000" failed), once. */
    public static void setNextResult(String resultStatus) {
        nextStatus = resultStatus;
    }

    public PayTask(Activity activity) {
    }

    /** Answers "resultStatus={..};memo={..};result={orderInfo}". */
    public synchronized String pay(String orderInfo, boolean showLoading) {
        // Returns at once; the SDK's pay() blocks until its payment screens close.
        String status = nextStatus == null ? "6001" : nextStatus;
        nextStatus = null;
        return "resultStatus={" + status + "};memo={};result={" + orderInfo + "}";
    }
}
