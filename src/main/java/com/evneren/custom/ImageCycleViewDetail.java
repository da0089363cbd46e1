/*
 * Adds nothing to ImageCycleViewMain but its own type, so layouts can name a separate class for
 * the detail banner.
 */
package com.evneren.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Service-detail banner; the same pager and listener as the home one.
 */
public class ImageCycleViewDetail extends ImageCycleViewMain {

    public ImageCycleViewDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
