// Stand-in for the uuch ad library's DisplayUtil: converts dp to pixels.
package com.uuch.adlibrary.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
