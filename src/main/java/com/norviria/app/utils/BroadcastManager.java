/*
 * Keeps one process-wide wrapper around the local broadcast manager, bound to the application
 * context rather than the caller's. addAction registers each receiver and also records it in a map
 * keyed by action. That map lets destroy unregister all receivers of an action at once without the
 * caller holding them. sendBroadcast sends an intent that carries only the action.
 */
package com.norviria.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-app broadcasts by action name, over LocalBroadcastManager.
 */
public class BroadcastManager {
    private static BroadcastManager instance;
    private final LocalBroadcastManager manager;
    /**
     * Maps each action to the receivers added for it; only destroy removes an entry.
     */
    private final Map<String, List<BroadcastReceiver>> receivers = new HashMap<>();

    private BroadcastManager(Context context) {
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    /**
     * Synchronized so two threads asking at the same moment cannot build two instances; any
     * context passed after the first call is ignored.
     */
    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    /** Registers the receiver for the action, beside any earlier ones. */
    public void addAction(String action, BroadcastReceiver receiver) {
        if (!receivers.containsKey(action)) {
            receivers.put(action, new ArrayList<BroadcastReceiver>());
        }
        receivers.get(action).add(receiver);
        manager.registerReceiver(receiver, new IntentFilter(action));
    }

    public void sendBroadcast(String action) {
        manager.sendBroadcast(new Intent(action));
    }

    /** Unregisters every receiver of the action. */
    public void destroy(String action) {
        List<BroadcastReceiver> removed = receivers.remove(action);
        // An action that was never added yields null, which is swapped for an empty list so the
        // loop does nothing.
        for (BroadcastReceiver receiver : removed == null ? new ArrayList<BroadcastReceiver>() : removed) {
            manager.unregisterReceiver(receiver);
        }
    }
}
