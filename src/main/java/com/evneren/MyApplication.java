/*
 * Holds one process-wide static switch that other classes read directly, with no instance needed.
 */
package com.evneren;

import android.app.Application;

/** The application class. isLog switches the Log(...) helpers of the base classes. */
public class MyApplication extends Application {
    public static boolean isLog = true;
}
