/*
 * Draws one star path sized to the view's height and stamps it five times with a quarter-height
 * gap between stars. Each star is drawn empty first, then the filled paint is clipped to the
 * filled fraction, so a fractional count shows part of a star.
 */
package com.evneren.custom.RatingBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Read-only row of five stars; the first StarLayoutParams.selectedStarNum of them are filled.
 */
public class MRatingBar extends View {
    private static final int STARS = 5;
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Filled count as a float; values of 5 or more fill every star and values of 0 or less fill
     * none.
     */
    private float selected;

    public MRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        empty.setColor(0xFFDDDDDD);
        filled.setColor(0xFFE8457B);
    }

    public void setStarParams(StarLayoutParams params) {
        selected = params.selectedStarNum;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int height = resolveSize(size, heightMeasureSpec);
        // Height is 16dp unless the spec says otherwise; width fits five stars and four gaps of
        // height / 4. Example: height 32 gives 5 × 32 + 8 × 4 = 192.
        setMeasuredDimension(resolveSize(height * STARS + height / 4 * (STARS - 1), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight();
        float radius = size / 2;
        star.reset();
        // Ten points 36 degrees apart, starting straight up, alternate between the outer radius
        // and 0.4 of it, giving a five-pointed star centred in a size × size square.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float x = radius + (float) (r * Math.cos(angle));
            float y = radius + (float) (r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
        for (int i = 0; i < STARS; i++) {
            canvas.save();
            // Star i starts at i × (size + size / 4), the same spacing the width was measured for.
            canvas.translate(i * (size + size / 4), 0);
            canvas.drawPath(star, empty);
            // Example: selected 2.5 gives 1 for stars 0 and 1, 0.5 for star 2, and negative values
            // for stars 3 and 4, which stay empty.
            float part = Math.min(1f, selected - i);
            if (part > 0) {
                // The clip keeps the left part only; restore below undoes it together with the
                // translation, so the next star starts unclipped.
                canvas.clipRect(0, 0, size * part, size);
                canvas.drawPath(star, filled);
            }
            canvas.restore();
        }
    }
}
