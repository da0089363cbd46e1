/*
 * Checks every touch before the views get it: a down records where an edge swipe began, the
 * matching up decides whether to close, and every other event passes on unchanged.
 */
package com.evneren.base.swipeback;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

/**
 * Activity that a swipe from the left edge closes: a touch starting within 20dp of the left edge
 * and lifted more than a third of the width to the right finishes it.
 */
public class SwipeBackActivity extends AppCompatActivity {
    private float swipeStartX = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each down overwrites the start. Example: at density 3 the strip is 60px, so a down
            // at x=30 is kept and one at x=90 stores -1.
            swipeStartX = ev.getX() < 20 * getResources().getDisplayMetrics().density ? ev.getX() : -1;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && swipeStartX >= 0
                && ev.getX() - swipeStartX > getWindow().getDecorView().getWidth() / 3) {
            finish();
            // Returning true keeps this up from the views, so no click fires under a closing
            // swipe.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
