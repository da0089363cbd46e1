/*
 * Builds a chat location from a typed place name and typed coordinates, hands it to the location
 * callback kept by DemoContext, then closes. It uses the same layout as ActivityBaiduLoc but hides
 * only the geocode buttons, so the latitude and longitude fields stay visible. Nothing is returned
 * as an activity result; the message goes straight to the callback.
 */
package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.evneren.base.BaseActivity;
import com.evneren.common.UserUntil;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityBaiduTestBinding;
import com.evneren.rongyun.DemoContext;

import io.rong.message.LocationMessage;

/**
 * 发送位置: opened by the chat's location provider (extra type "1"). The user types the place and
 * its coordinates; "发送" hands a LocationMessage to the waiting chat callback and finishes.
 */
public class ActivityBaiduShow extends BaseActivity {

    private ActivityBaiduTestBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_baidu_test);
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.title.setText("位置");
        binding.btn.setText("发送");
        binding.city.setText(UserUntil.getCityName(context));
        binding.geocode.setVisibility(View.GONE);
        binding.reversegeocode.setVisibility(View.GONE);
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lat = binding.lat.getText().toString().trim();
                String lng = binding.lon.getText().toString().trim();
                // The place name is the city and the typed text joined with no separator.
                String poi = binding.city.getText().toString().trim() + binding.geocodekey.getText().toString().trim();
                // An empty coordinate field becomes 0. Any other text is parsed with
                // Double.parseDouble, which throws NumberFormatException on non-numeric input.
                LocationMessage message = LocationMessage.obtain(lat.length() == 0 ? 0 : Double.parseDouble(lat),
                        lng.length() == 0 ? 0 : Double.parseDouble(lng), poi, Uri.EMPTY);
                // A location callback must already be stored in DemoContext before this screen
                // opens.
                DemoContext.getInstance().getLastLocationCallback().onSuccess(message);
                finish();
            }
        });
    }
}
