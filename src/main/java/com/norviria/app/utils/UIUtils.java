/*
 * Reads the display height in pixels from the context's display metrics.
 */
package com.norviria.app.utils;

import android.content.Context;

public class UIUtils {
    public static int getScreenMeasuredHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
