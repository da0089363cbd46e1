/*
 * Subclass that only forwards the activity to the library constructor, giving the app its own type
 * in the common package.
 */
package com.evneren.common;

import android.app.Activity;

/** The status bar tint of BaseActivity; the served systembartint library does the work. */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {
    public SystemBarTintManager(Activity activity) {
        super(activity);
    }
}
