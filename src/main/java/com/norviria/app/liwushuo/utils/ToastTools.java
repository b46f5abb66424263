/*
 * Shows the given text in a short or long toast; Toast needs a thread with a Looper, in practice
 * the main thread.
 */
package com.norviria.app.liwushuo.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastTools {
    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
