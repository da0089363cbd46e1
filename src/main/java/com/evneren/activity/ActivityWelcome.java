/*
 * Splash screen: if a stored token is non-empty it starts a RongYun connection with it, then after
 * 2000 ms opens ActivityHomeMain and closes itself.
 */
package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;

import com.evneren.base.BaseActivity;
import com.evneren.common.UserUntil;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityWelcomeBinding;
import com.evneren.rongyun.RongYun;

public class ActivityWelcome extends BaseActivity {

    private ActivityWelcomeBinding binding=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_welcome);
        //融云连接服务器
        if (!UserUntil.getToken(context).equals("")) {
            new RongYun(context).connectRongServer(UserUntil.getToken(context));
        }
        // The Handler is made on the main thread, so the delayed Runnable runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                StartActivity(ActivityHomeMain.class);
                // Finishing takes the splash off the back stack, so back from the home screen does
                // not return here.
                finish();
            }
        }, 2000);
    }
}
