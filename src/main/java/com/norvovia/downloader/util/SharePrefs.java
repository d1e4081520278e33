/*
 * Reads and writes boolean flags in a private preferences file named after the app's package.
 */
package com.norvovia.downloader.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in the app's SharedPreferences.
 */
public class SharePrefs {
    public static final String ISSHOWHOWTOTT = "IsShowHowToTT";
    private final SharedPreferences prefs;

    private SharePrefs(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Each call wraps a fresh SharePrefs around the same preferences file, so instances see the
     * same values.
     */
    public static SharePrefs getInstance(Context context) {
        return new SharePrefs(context);
    }

    /**
     * A key that was never written reads as false.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
