package com.dorvalor.plugin.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers receivers on the application context. They are exported, as the actions are sent
 * from outside this package.
 */
public final class ReceiverRegistry {

    private static ReceiverRegistry instance;

    private final Context context;

    private ReceiverRegistry(Context context) {
        this.context = context;
    }

    public static synchronized ReceiverRegistry getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ReceiverRegistry(app);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Throws IllegalArgumentException for a receiver that is not registered.
     */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
