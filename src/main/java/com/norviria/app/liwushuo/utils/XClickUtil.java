package com.norviria.app.liwushuo.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops a second tap on the same view within the given interval.
 */
public class XClickUtil {
    private static int lastViewId;
    private static long lastClickTime;

    public static boolean isFastDoubleClick(View view, long intervalMillis) {
        long now = SystemClock.uptimeMillis();
        boolean fast = view.getId() == lastViewId && now - lastClickTime < intervalMillis;
        lastViewId = view.getId();
        lastClickTime = now;
        return fast;
    }
}
