/*
 * Lets the user type a contact phone number and returns it to the calling screen. The back icon
 * finishes with no result. The confirm button accepts text of at least 11 characters that
 * CommonUntil.isPhone also accepts; it then sets result code 1 with the text under "phonenumber"
 * and finishes, and otherwise shows an error toast.
 */
package com.evneren.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evneren.base.BaseActivity;
import com.evneren.common.CommonUntil;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityContactPhoneBinding;

public class ActivityContactPhone extends BaseActivity {

    private ActivityContactPhoneBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_contact_phone);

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
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the length floor and isPhone must hold; a 10-digit entry fails at the
                // length test without reaching isPhone.
                if(binding.edittext.getText().length()>=11&&binding.edittext.getText()!=null&&CommonUntil.isPhone(binding.edittext.getText().toString())){
                    Intent intent = new Intent();
                    intent.putExtra("phonenumber",binding.edittext.getText().toString());
                    setResult(1,intent);
                    finish();
                }else {
                    Toast("请输入正确的电话号码");
                }

            }
        });
    }
}
