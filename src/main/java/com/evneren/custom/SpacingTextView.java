/*
 * Turns a letter spacing given in pixels into the em units that TextView expects.
 */
package com.evneren.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose letter spacing is given in pixels of extra space between letters (not in em).
 */
public class SpacingTextView extends TextView {

    public SpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLetterSpacing(float spacing) {
        // Divides by the current text size in pixels: 4 px at a 40 px text size becomes 0.1 em.
        // The em value stays fixed, so a later text size change scales the gap with it.
        super.setLetterSpacing(spacing / getTextSize());
    }
}
