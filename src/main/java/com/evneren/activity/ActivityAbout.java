/*
 * Shows the about screen: a toolbar back button, two text blocks from string resources with wide
 * letter spacing, and a version label built from CommonUntil.getVersionName.
 */
package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evneren.base.BaseActivity;
import com.evneren.common.CommonUntil;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityAboutBinding;

public class ActivityAbout extends BaseActivity {
    private ActivityAboutBinding binding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        initBar();
        initView();
    }

    private void initView() {
        binding.tvA.setText(getResources().getString(R.string.text_about_a));
        // Letter spacing is given in ems, so 5.0f adds five ems between characters.
        binding.tvA.setLetterSpacing(5.0f);
        binding.tvB.setText(getResources().getString(R.string.text_about_b));
        binding.tvB.setLetterSpacing(5.0f);
        // Joins the fixed label, "V" and the version name. For example, version name 1.2 ends the
        // label with "V1.2".
        binding.tvName.setText("美绣大师用户版：V" + CommonUntil.getVersionName(context));
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
