package com.dorvalor.plugin.core.callback;

import com.dorvalor.plugin.config.Config;

public interface ConfigCallback {

    /**
     * Called on the thread that requested the config; the config may be null.
     */
    void onConfigLoaded(Config config);
}
