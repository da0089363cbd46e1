/*
 * A process-wide holder for one private preferences file; getters fall back to false and "" for
 * unset keys, and setters write synchronously with commit.
 */
package com.evneren.common;

import android.content.Context;
import android.content.SharedPreferences;

/** App-wide flags (login, the tab to show, the screen that started a payment) in one preferences file. */
public class LSharePreference {
    private static LSharePreference instance;
    private SharedPreferences sp;

    /** The preferences are looked up again on each call, so a new Application (a test) gets its own. */
    public static synchronized LSharePreference getInstance(Context context) {
        if (instance == null) {
            instance = new LSharePreference();
        }
        // The application context is used, so the singleton does not keep an activity that passed
        // itself in.
        instance.sp = context.getApplicationContext().getSharedPreferences("lshare", Context.MODE_PRIVATE);
        return instance;
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        // commit writes before returning, so a read right after, even through a fresh getInstance,
        // sees the value.
        sp.edit().putBoolean(key, value).commit();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }
}
