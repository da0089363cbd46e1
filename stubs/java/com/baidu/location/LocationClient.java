// Stand-in for the Baidu location SDK's LocationClient (the device's location service).
// start() reports one fix, posted to the main looper. Its city is the system property
// "baidu.city" (default "深圳市"); an empty value gives a fix without a city (a failed location).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String CITY_PROPERTY = "baidu.city";
    public static final String DEFAULT_CITY = "深圳市";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /**
     * The context is not kept, unlike the SDK's client, which needs it to reach its location
     * service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        String city = System.getProperty(CITY_PROPERTY, DEFAULT_CITY);
        final BDLocation location = new BDLocation(option.needAddress && !TextUtils.isEmpty(city) ? city : null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
