/*
 * Loads each image URL into a full-width ImageView with Picasso. A tap opens the preview screen
 * with the whole URL list and the tapped index. Adjusted view bounds with wrap-content height let
 * each row take on its image's proportions.
 */
package com.evneren.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.evneren.activity.ActivityImagePerview;
import com.evneren.base.BaseAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The service's introduction images, one full-width row each; a tap opens the preview there.
 */
public class ServiceDetailAdapter extends BaseAdapter {
    private ArrayList<String> mData;

    public ServiceDetailAdapter(Context context, ArrayList<String> mData) {
        super.initBase(context);
        this.mData = mData;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The row view is the ImageView itself, reused when the list recycles it.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
        }
        Picasso.with(context).load(mData.get(position)).into(imageView);
        // Set on every call, so a recycled view opens its current position, not the one it was
        // built for.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the list the adapter holds, so the preview has every image and starts at
                // this row's index.
                bundle.putStringArrayList("list", mData);
                bundle.putInt("index", position);
                StartActivity(ActivityImagePerview.class, bundle);
            }
        });
        return imageView;
    }
}
