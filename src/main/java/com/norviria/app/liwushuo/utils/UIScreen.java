/*
 * Screen width in pixels, read once when the class loads.
 */
package com.norviria.app.liwushuo.utils;

import android.content.res.Resources;

public class UIScreen {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
