package com.dorvalor.plugin.config;

import android.content.Context;
import android.text.TextUtils;

import com.dorvalor.plugin.core.callback.ConfigCallback;
import com.dorvalor.plugin.core.util.JsonConfigStore;
import com.dorvalor.plugin.core.util.SpUtil;

import org.json.JSONObject;

/**
 * Keeps the current config in the "dorvalor" preferences, so it outlives the process. There is
 * no server: a new config comes from the JSON held in JsonConfigStore.
 */
public class ConfigManager {

    private static final String SP_NAME = "dorvalor";
    private static final String KEY_CONFIG = "P_CF";
    private static ConfigManager instance;

    private final Context context;

    private ConfigManager(Context context) {
        this.context = context;
    }

    public static synchronized ConfigManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ConfigManager(app);
        }
        return instance;
    }

    /**
     * The stored config, or null when none was stored or it no longer parses.
     */
    public Config getConfig() {
        String json = SpUtil.getString(context, SP_NAME, KEY_CONFIG);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Config(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    public void setConfig(Config config) {
        SpUtil.putString(context, SP_NAME, KEY_CONFIG, config.json);
    }

    /**
     * True when JsonConfigStore holds JSON that differs from the stored config.
     */
    public boolean needsUpdate() {
        JSONObject json = JsonConfigStore.config;
        return json != null && !json.toString().equals(SpUtil.getString(context, SP_NAME, KEY_CONFIG));
    }

    /**
     * Stores the config built from JsonConfigStore and hands it to the callback; without JSON
     * the callback gets the stored config.
     */
    public void requestConfig(ConfigCallback callback) {
        JSONObject json = JsonConfigStore.config;
        Config config;
        if (json != null) {
            config = new Config(json);
            setConfig(config);
        } else {
            config = getConfig();
        }
        callback.onConfigLoaded(config);
    }
}
