/*
 * Shows the stored name, phone and avatar, and lets the user change the name or the phone on
 * separate editor screens. Each editor is started for a result. onActivityResult picks the field
 * to update by the editor's result code (8 for name, 7 for phone), not by the request code. The
 * chosen value is saved to storage and then shown in its label.
 */
package com.evneren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneren.base.BaseActivity;
import com.evneren.common.UserUntil;
import com.evneren.meixiu.R;

/**
 * 个人资料: avatar, name and phone of the logged-in user. The name row opens AModificationUserName
 * (result 8 {name}), the phone row AModification_Phone (result 7 {phone}).
 */
public class APersonageFile extends BaseActivity implements View.OnClickListener {
    private TextView mName = null;
    private TextView mPhone = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apersonage_file);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        toolbar.setNavigationIcon(R.mipmap.app_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mName = (TextView) findViewById(R.id.personage_name);
        mPhone = (TextView) findViewById(R.id.personage_phone);
        // The labels start from the locally stored values; no request is made here.
        mName.setText(UserUntil.getName(context));
        mPhone.setText(UserUntil.getPhone(context));
        LoadImage((ImageView) findViewById(R.id.personage_image), UserUntil.getHead(context));
        findViewById(R.id.personage_name_layout).setOnClickListener(this);
        findViewById(R.id.personage_phone_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personage_name_layout:
                StartActivityForResult(AModificationUserName.class, 8);
                break;
            case R.id.personage_phone_layout:
                StartActivityForResult(AModification_Phone.class, 7);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor must finish with result 8 or 7 and an intent carrying the new value. Any
        // other result code, such as a cancel, or a null intent changes nothing.
        if (resultCode == 8 && data != null) {
            // The value is stored before the label is set, so the new name is kept after this
            // screen closes.
            UserUntil.setName(context, data.getStringExtra("name"));
            mName.setText(data.getStringExtra("name"));
        } else if (resultCode == 7 && data != null) {
            UserUntil.setPhone(context, data.getStringExtra("phone"));
            mPhone.setText(data.getStringExtra("phone"));
        }
    }
}
