/*
 * One shared instance stores and reads string values in the private "data_center" preferences
 * file.
 */
package com.norviria.app.liwushuo.utils;

import android.content.Context;

/**
 * The gift module's user values, kept in their own SharedPreferences file.
 */
public class DataCenterManager {
    private static final DataCenterManager instance = new DataCenterManager();

    public static DataCenterManager Instance() {
        return instance;
    }

    public void save(Context context, String key, String value) {
        // apply writes to disk in the background; the new value is readable at once.
        context.getSharedPreferences("data_center", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String get(Context context, String key) {
        // A key never saved reads as "".
        return context.getSharedPreferences("data_center", Context.MODE_PRIVATE).getString(key, "");
    }
}
