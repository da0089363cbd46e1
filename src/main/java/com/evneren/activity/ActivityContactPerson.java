/*
 * Lets the user type a contact name and returns it to the calling screen. The back icon finishes
 * with no result. The confirm button checks the text and, once it passes, sets result code 0 with
 * the text under the extra "name" and finishes.
 */
package com.evneren.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evneren.base.BaseActivity;
import com.evneren.common.CommonUntil;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityContactPersonBinding;

public class ActivityContactPerson extends BaseActivity {

    private ActivityContactPersonBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_contact_person);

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
                // Checks run in order, and the first failure shows its toast and stops. Only the
                // empty check trims, so the 2-to-16 length limits count surrounding spaces: " a "
                // (three characters) passes the minimum.
                if(CommonUntil.isEmpty(binding.edittext.getText().toString().trim())){
                    Toast("请输入用户名!");
                }else if(binding.edittext.getText().toString().length()<2){
                    Toast("用户名不能小于2个字符");
                }else if (binding.edittext.getText().toString().length()>16){
                    Toast("用户名不能大于16个字符");
                }else if (!CommonUntil.checkCHNAndENG(binding.edittext.getText().toString())){
                    Toast("用户名不能包含特殊字符");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("name",binding.edittext.getText().toString());
                    // Code 0 tells the caller this is the name result; the stored name is the
                    // untrimmed text.
                    setResult(0,intent);
                    finish();
                }
            }
        });
    }
}
