// Stand-in for RongCloud's RongIMClient (the chat service's client). It keeps the connected user
// and the conversations started since; logout() forgets both.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.notification.PushNotificationMessage;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final List<Conversation> conversations = new ArrayList<>();
    private static String currentUserId;

    /**
     * Only one code here, unlike the real enum's many; this stub's connect() never calls onError.
     */
    public enum ErrorCode { RC_NET_UNAVAILABLE }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface OnReceivePushMessageListener {
        boolean onReceivePushMessage(PushNotificationMessage message);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Answers on the main looper: onTokenIncorrect() for an empty token, else onSuccess with the
     * token as the user id (there is no server here to resolve it).
     */
    public static void connect(final String token, final ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    callback.onTokenIncorrect();
                } else {
                    currentUserId = token;
                    callback.onSuccess(token);
                }
            }
        });
    }

    /** The user id of the last successful connect, or null. */
    public static String getCurrentUserId() {
        return currentUserId;
    }

    /** The conversations started, newest first. */
    public static List<Conversation> getConversationList() {
        return conversations;
    }

    /**
     * Clears local fields only, whereas the real logout also disconnects from the server.
     */
    public void logout() {
        currentUserId = null;
        conversations.clear();
    }
}
