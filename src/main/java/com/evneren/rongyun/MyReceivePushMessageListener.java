/*
 * RongIM push listener whose only behavior is returning false for each push notification message,
 * without reading its content.
 */
package com.evneren.rongyun;

import io.rong.imlib.RongIMClient;
import io.rong.notification.PushNotificationMessage;

public class MyReceivePushMessageListener implements RongIMClient.OnReceivePushMessageListener {
    @Override
    public boolean onReceivePushMessage(PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
