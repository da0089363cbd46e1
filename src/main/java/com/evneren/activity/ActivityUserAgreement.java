/*
 * Shows a bundled HTML agreement page in a WebView under a toolbar whose back icon closes the
 * screen.
 */
package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evneren.base.BaseActivity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityUserAgreementBinding;

public class ActivityUserAgreement extends BaseActivity {

    private ActivityUserAgreementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_user_agreement);
        initBar();
        // JavaScript is turned on before the page loads, so scripts in the page can run.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.loadUrl("file:///android_asset/html/protocol.html");
    }

    public void initBar() {
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUserAgreement.this.finish();
            }
        });
    }
}
