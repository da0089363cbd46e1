/*
 * Only passes the context and XML attributes to the library view, so layouts can name it in the
 * app's package; with just this constructor it is meant for inflation, and code must pass an
 * AttributeSet, which may be null.
 */
package com.evneren.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar; the drawing is done by de.hdodenhof's CircleImageView.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
