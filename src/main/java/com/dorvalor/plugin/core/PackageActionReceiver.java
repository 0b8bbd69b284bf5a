package com.dorvalor.plugin.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorvalor.plugin.broadcast.BroadcastManager;

/**
 * Registered for this package's own encoded action: the intent's "event" extra is handled as an
 * event. An intent without one is ignored.
 */
public class PackageActionReceiver extends BroadcastReceiver {

    public static final String EXTRA_EVENT = "event";

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent == null ? null : intent.getStringExtra(EXTRA_EVENT);
        if (!TextUtils.isEmpty(event)) {
            BroadcastManager.getInstance().handleEvent(event);
        }
    }
}
