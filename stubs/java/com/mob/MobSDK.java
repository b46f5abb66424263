// Stand-in for MobSDK: takes the user's privacy-policy answer and finds the application context for the other Mob stand-ins.
package com.mob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobSDK {
    private static boolean policyGranted;

    /** There is no Mob server to tell, so the answer is kept here and the callback runs on the main thread. */
    public static void submitPolicyGrantResult(boolean granted, final OperationCallback<Void> callback) {
        policyGranted = granted;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(null);
            }
        });
    }

    /** Whether the user's last answer granted the privacy policy: the other Mob stand-ins work only then. */
    public static boolean isPolicyGranted() {
        return policyGranted;
    }

    /** The running application, as Android's ActivityThread knows it (the app never initialises Mob). */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
