package com.dorvalor.plugin.core.util;

import android.content.Context;

import com.dorvalor.plugin.broadcast.BroadcastManager;
import com.dorvalor.plugin.config.Config;
import com.dorvalor.plugin.config.ConfigManager;

public final class ConfigProcessor {

    private static final ConfigProcessor INSTANCE = new ConfigProcessor();

    private ConfigProcessor() {
    }

    public static ConfigProcessor getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the config the stored one, used by the next reload. Skipped until BroadcastManager
     * has a context, which is why BroadcastManager processes a config again later.
     */
    public void process(Config config) {
        Context context = BroadcastManager.getInstance().getContext();
        if (context == null || config == null) {
            return;
        }
        ConfigManager.getInstance(context).setConfig(config);
    }
}
