/*
 * Lets the user type a street and returns city plus street to the caller as one string. The shared
 * layout's map fields (geocode buttons, latitude, longitude) are hidden, leaving only the city and
 * street inputs.
 */
package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evneren.base.BaseActivity;
import com.evneren.common.CommonUntil;
import com.evneren.common.UserUntil;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityBaiduTestBinding;

/**
 * 选择地址: the street for Aedit_address (request 1). The user types the city and the street;
 * "确定" returns them as "ditu" with type 1 and finishes.
 */
public class ActivityBaiduLoc extends BaseActivity {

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
        binding.title.setText("选择地址");
        // The city is prefilled from the stored city name but stays editable. Its current text,
        // not the stored value, is used on confirm.
        binding.city.setText(UserUntil.getCityName(context));
        for (View view : new View[]{binding.geocode, binding.lat, binding.lon, binding.reversegeocode}) {
            view.setVisibility(View.GONE);
        }
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String street = binding.geocodekey.getText().toString().trim();
                if (CommonUntil.isEmpty(street)) {
                    Toast("请输入地址");
                    return;
                }
                Bundle bundle = new Bundle();
                // No separator is inserted: city "A" and street "B" give "AB".
                bundle.putString("ditu", binding.city.getText().toString().trim() + street);
                bundle.putInt("type", 1);
                // Result code 1 plus this bundle is what the caller reads back as the activity
                // result.
                SetResult(1, bundle);
                finish();
            }
        });
    }
}
