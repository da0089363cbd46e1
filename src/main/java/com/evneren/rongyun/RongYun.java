/*
 * Wraps RongIM setup for one Activity: connecting with a token, logging out, registering
 * listeners, choosing the input extensions for private chats, and routing location requests to a
 * map screen. Connection failures are reported through a Toast built on the given Activity.
 * setLocationProvider stores RongIM's callback in DemoContext before starting ActivityBaiduShow,
 * so code there can fetch it later.
 */
package com.evneren.rongyun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evneren.activity.ActivityBaiduShow;
import com.evneren.common.Toast;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.LocationInputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongYun {
    private Activity context;
    private Toast toast;
    private String userid="";

    public RongYun(Activity context) {
        this.context = context;
        this.toast=new Toast(context);
    }


    public  void connectRongServer(String token){
        // Success is ignored. An error shows the error code's text, and a rejected token shows a
        // fixed message, both through the toast.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {

            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toast.show(errorCode.toString());
            }
            @Override
            public void onTokenIncorrect() {
                toast.show("token错误");
            }
        });
    }
    public void logout(){
        RongIM.getInstance().getRongIMClient().logout();
    }

    public void setReceiver(){
        // Registers the receive, push and conversation-behavior listeners with RongIM in one call.
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
        RongIM.setOnReceivePushMessageListener(new MyReceivePushMessageListener());
        RongIM.setConversationBehaviorListener(new MyConversationBehaviorListener());
    }
    public void setProvider(){
        // Replaces the extension providers for private conversations with image, camera and
        // location entries, each built on the shared RongContext.
        InputProvider.ExtendProvider[] provider = {
                new ImageInputProvider(RongContext.getInstance()),
                new CameraInputProvider(RongContext.getInstance()),
                new LocationInputProvider(RongContext.getInstance()),
        };
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
    }
    public void setLocationProvider( final Context mcontext){
        RongIM.setLocationProvider(new RongIM.LocationProvider() {
            @Override
            public void onStartLocation(Context context, LocationCallback callback) {
                // Stored before the activity starts, so the callback is in DemoContext by the time
                // ActivityBaiduShow is launched.
                DemoContext.getInstance().setLastLocationCallback(callback);
                Intent intent=new Intent(mcontext, ActivityBaiduShow.class);
                intent.putExtra("type","1");
                // mcontext may not be an Activity; starting an activity from any other Context
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mcontext.startActivity(intent);
            }
        });
    }
}
