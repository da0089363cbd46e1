/*
 * Lazily created, process-wide holder for the most recent RongIM location callback. Code started
 * to pick a location can fetch the callback that RongIM handed to the location provider.
 */
package com.evneren.rongyun;

import io.rong.imkit.RongIM;

public class DemoContext {


    /**
     * Each call to setLastLocationCallback overwrites this, so only the latest callback is kept.
     */
    private RongIM.LocationProvider.LocationCallback callback;
    private static DemoContext mDemoContext;
    public static DemoContext getInstance() {
        if (mDemoContext == null) {
            mDemoContext = new DemoContext();
        }
        return mDemoContext;
    }

    public void setLastLocationCallback(RongIM.LocationProvider.LocationCallback callback) {
        this.callback = callback;
    }

    public RongIM.LocationProvider.LocationCallback getLastLocationCallback() {
        return callback;
    }

}
