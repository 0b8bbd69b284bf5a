package com.dorvalor.plugin.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvalor.plugin.broadcast.BroadcastManager;

/**
 * Registered for the config's actions: each one received is handled as an event.
 */
public class ConfigActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            BroadcastManager.getInstance().handleEvent(intent.getAction());
        }
    }
}
