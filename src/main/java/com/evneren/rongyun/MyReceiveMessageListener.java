/*
 * RongIM receive-message listener whose only behavior is returning false for every incoming
 * message.
 */
package com.evneren.rongyun;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
    @Override
    public boolean onReceived(Message message, int i) {
        return false;
    }
}
