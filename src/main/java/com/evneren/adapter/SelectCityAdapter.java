/*
 * Builds each row as a padded TextView showing a city name, and reuses the TextView when the list
 * hands one back. The list is held in a static field, so every new adapter replaces the list that
 * all instances and outside readers see.
 */
package com.evneren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evneren.entity.SelectCityEntity;

import java.util.List;

/**
 * City rows (the name). It is given the application context, so it extends the plain
 * BaseAdapter: the app's base adapter builds a loading dialog that needs an Activity.
 */
public class SelectCityAdapter extends BaseAdapter {

    /** Static, as in CouponAdapter: the screen reads the picked row from SelectCityAdapter.mData. */
    public static List<SelectCityEntity.City> mData;
    private Context context;

    public SelectCityAdapter(Context context, List<SelectCityEntity.City> mData) {
        this.context = context;
        // Overwrites the shared static list; the most recently built adapter decides what every
        // reader sees.
        SelectCityAdapter.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            // Padding of 14 dp is converted to pixels using the screen density.
            int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextSize(16);
            tv.setTextColor(0xFF333333);
        }
        tv.setText(mData.get(position).getName());
        return tv;
    }
}
