/*
 * Reads and writes strings in one private preferences file, opened from the application instance
 * on each call.
 */
package com.milarix.linziculture.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.milarix.linziculture.MyApp;

/**
 * 本地存储（SharedPreferences）
 */
public class PreferenceHelper {
    private static final String NAME = "linziculture";

    private static SharedPreferences getPreferences() {
        return MyApp.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background, so later reads see the value at once even if
        // it is not on disk yet.
        getPreferences().edit().putString(key, value).apply();
    }
}
