/*
 * Holds one context for Picasso and offers a plain load and a fixed-size cropped load; null urls
 * are skipped like empty ones through CommonUntil.isEmpty.
 */
package com.evneren.common;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/** Loads remote images through Picasso; an empty url leaves the view as it is. */
public class ImageLoad {
    private Context context;

    public ImageLoad(Context context) {
        this.context = context;
    }

    public void displayImage(ImageView imageView, String url) {
        if (!CommonUntil.isEmpty(url)) {
            Picasso.with(context).load(url).into(imageView);
        }
    }

    public void displayImage(ImageView imageView, String url, int width, int height) {
        if (!CommonUntil.isEmpty(url)) {
            // resize sets the target size in pixels and centerCrop fills it, cutting off the
            // overflow instead of stretching the image.
            Picasso.with(context).load(url).resize(width, height).centerCrop().into(imageView);
        }
    }
}
