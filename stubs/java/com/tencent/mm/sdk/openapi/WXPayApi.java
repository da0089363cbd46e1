// Stand-in for the WeChat open SDK's pay request (a billing service with no WeChat client here).
// The answer is an errCode as WeChat gives it: 0 paid, -1 failed, -2 cancelled. It is -2 unless a
// test has called setNextErrCode.
package com.tencent.mm.sdk.openapi;

public class WXPayApi {
    public interface PayListener {
        void onResp(int errCode);
    }

    private static Integer nextErrCode;

    /** Tests only: the errCode of the next sendPayReq, once. */
    public static void setNextErrCode(int errCode) {
        nextErrCode = errCode;
    }

    /** Asks for the payment of orderId and reports the answer to the listener. */
    public static void sendPayReq(String orderId, PayListener listener) {
        int code = nextErrCode == null ? -2 : nextErrCode;
        nextErrCode = null;
        // Answers before returning; WeChat's real answer comes later, after its app.
        listener.onResp(code);
    }
}
