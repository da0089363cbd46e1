/*
 * Static accessors for a private "user" preferences file, fetched afresh from the passed context
 * on every call, while the login flag lives in LSharePreference's own file. isLogin both tests and
 * redirects, so callers only need to stop on false. Login and OutLogin flip the flag, and OutLogin
 * also clears the profile keys. Every write uses commit and is stored when the setter returns.
 */
package com.evneren.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evneren.activity.ActivityLoginMain;

/**
 * The logged-in user, kept in preferences. The string getters never return null: an unset value
 * is the "" default of getString (FragmentMain compares the city id with "" by reference).
 */
public class UserUntil {

    /**
     * Nothing is cached; each call asks the given context for the file, so the class keeps no
     * static state.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        // "" is the default for every string key, so an unset or removed field reads as empty.
        return sp(context).getString(key, "");
    }

    /**
     * Passing null to a setter removes the key, because putString treats null as a removal, so the
     * getter still returns "".
     */
    private static void set(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    /** True when logged in; otherwise opens the login screen and returns false. */
    public static boolean isLogin(Context context) {
        if (LSharePreference.getInstance(context).getBoolean("login")) {
            return true;
        }
        Intent intent = new Intent(context, ActivityLoginMain.class);
        // Starting an activity from a context that is not an activity, such as the application,
        // needs NEW_TASK or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    public static void Login(Context context) {
        LSharePreference.getInstance(context).setBoolean("login", true);
    }

    /** Forgets the user (the chosen city stays) and clears the login flag. */
    public static void OutLogin(Context context) {
        // All removals go into one editor, so a single commit writes them together.
        sp(context).edit().remove("id").remove("code").remove("token").remove("name")
                .remove("phone").remove("head").commit();
        // The login flag lives in LSharePreference's file, so it needs its own write after the
        // profile is cleared.
        LSharePreference.getInstance(context).setBoolean("login", false);
    }

    /**
     * The id is stored as an int with 0 meaning unset, unlike the other fields, and OutLogin's
     * removal brings it back to 0.
     */
    public static int getId(Context context) { return sp(context).getInt("id", 0); }
    public static void setId(Context context, int id) { sp(context).edit().putInt("id", id).commit(); }
    public static String getCode(Context context) { return get(context, "code"); }
    public static void setCode(Context context, String code) { set(context, "code", code); }
    public static String getToken(Context context) { return get(context, "token"); }
    public static void setToken(Context context, String token) { set(context, "token", token); }
    public static String getName(Context context) { return get(context, "name"); }
    public static void setName(Context context, String name) { set(context, "name", name); }
    public static String getPhone(Context context) { return get(context, "phone"); }
    public static void setPhone(Context context, String phone) { set(context, "phone", phone); }
    public static String getHead(Context context) { return get(context, "head"); }
    public static void setHead(Context context, String head) { set(context, "head", head); }
    /**
     * The city keys use the same "" default as the profile fields, so a city never chosen reads as
     * empty.
     */
    public static String getCityId(Context context) { return get(context, "city_id"); }
    public static void setCityId(Context context, String cityId) { set(context, "city_id", cityId); }
    public static String getCityName(Context context) { return get(context, "city_name"); }
    public static void setCityName(Context context, String cityName) { set(context, "city_name", cityName); }
}
