/*
 * Extends SwipeBackActivity and adds nothing; onCreate only calls the superclass.
 */
package com.evneren.base;

import android.os.Bundle;

import com.evneren.base.swipeback.SwipeBackActivity;

public class BaseBackActivity extends SwipeBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
