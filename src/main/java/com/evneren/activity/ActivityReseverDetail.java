/*
 * Maps its "type" extra onto the "id" extra the parent reads as the category id.
 */
package com.evneren.activity;

import android.os.Bundle;

/**
 * 预约分类: the services of the booking category in the extra "type" (a category id), titled by
 * "title", listed as ActivityServiceScreen lists a category's services.
 */
public class ActivityReseverDetail extends ActivityServiceScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, which reads "id" from the extras.
        getIntent().putExtra("id", getIntent().getStringExtra("type"));
        super.onCreate(savedInstanceState);
    }
}
