/*
 * Clips the image to a rounded rectangle that is rebuilt on every draw from the view's current
 * width and height.
 */
package com.evneren.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to a rounded rectangle (corner radius a sixth of the shorter side).
 */
public class RoundImageView extends ImageView {
    /**
     * The same Path is reused on each draw, so no Path is allocated per frame; reset clears the
     * previous frame's shape.
     */
    private final Path path = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, 120 × 90 px gives a radius of 90 / 6 = 15 px.
        float radius = Math.min(getWidth(), getHeight()) / 6f;
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The clip has to be set before super.onDraw so that the image itself is drawn inside the
        // rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
