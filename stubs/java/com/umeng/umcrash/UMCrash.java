// Stand-in for Umeng UMCrash: custom crash logs go to the device log instead of a crash service.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {

    public static void generateCustomLog(String log, String type) {
        Log.e("UMCrash", type + ": " + log);
    }
}
