/*
 * Shows the discount layout under a toolbar whose back icon finishes the screen; nothing else is
 * wired up.
 */
package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evneren.base.BaseActivity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityDiscountBinding;

public class ActivityDiscount extends BaseActivity {

    private ActivityDiscountBinding binding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        // binding comes from this call, and initBar reads the toolbar through it, so binding must
        // be set before initBar runs.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_discount);
        initClick();
        initBar();
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initClick() {

    }
}
