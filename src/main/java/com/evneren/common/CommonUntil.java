/*
 * Stateless helpers: regex checks on input strings, the app's version name, screen size and dp
 * conversion from the display metrics, and hiding the soft keyboard.
 */
package com.evneren.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** String, screen and keyboard helpers. */
public class CommonUntil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Only Chinese characters and English letters. */
    public static boolean checkCHNAndENG(String s) {
        // The range is the CJK unified ideographs block; matches tests the whole string, so a
        // digit or space anywhere rejects it, the + makes an empty string fail, and a null string
        // throws.
        return s.matches("[\\u4e00-\\u9fa5a-zA-Z]+");
    }

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isPhone(String s) {
        // matches needs the whole string, so surrounding spaces, a country prefix or a twelfth
        // digit all fail.
        return s.matches("1[3-9]\\d{9}");
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The caller gets "" instead of an exception.
            return "";
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest for positive values: 10dp at density 1.5 is
        // 15.0 + 0.5 → 15, and 3dp at 1.5 is 4.5 + 0.5 → 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Hides the soft keyboard opened for the given field. */
    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field's window token tells the input method which window's keyboard to close.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
