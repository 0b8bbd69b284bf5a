package com.dorvalor.plugin.core.util;

import org.json.JSONObject;

/**
 * The latest config JSON handed to BroadcastManager.setJsonConfig; null until one parses.
 */
public final class JsonConfigStore {

    public static volatile JSONObject config;

    private JsonConfigStore() {
    }
}
