/*
 * Wraps the platform toast so show can be called from any thread: the text is posted to the
 * activity's UI thread and shown for the short duration.
 */
package com.evneren.common;

import android.app.Activity;

/** A toast bound to an activity; built with a null activity it shows nothing. */
public class Toast {
    private Activity activity;

    public Toast(Activity activity) {
        this.activity = activity;
    }

    public void show(final String text) {
        if (activity == null) {
            return;
        }
        // runOnUiThread runs the toast at once when already on the UI thread, and queues it
        // otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                android.widget.Toast.makeText(activity, text, android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }
}
