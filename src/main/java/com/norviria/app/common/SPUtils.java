/*
 * Reads and writes strings and booleans in one private SharedPreferences file, fetched afresh on
 * each call. Saves use apply, which updates memory at once and writes to disk in the background,
 * so a read right after a save already sees the new value.
 */
package com.norviria.app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Session and settings values, kept in one SharedPreferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "app_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStringData(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }
}
