/*
 * Returns the device model name from the platform's build info.
 */
package com.norviria.app.utils;

import android.os.Build;

public class SystemUtil {
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
