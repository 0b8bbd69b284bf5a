// Stand-in for the AnyThink/TopOn ad SDK entry point (com.anythink.core.api.ATSDK), because that
// SDK is not served by Maven Central and its native ad networks cannot run on the JVM under
// Robolectric. It keeps the settings the app hands it; the stand-in ad classes ask isInited().
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ATSDK {
    static final String TAG = "anythink";

    private static volatile boolean sInited;
    private static boolean sNetworkLogDebug;
    private static String sLocalStrategyAssetPath;
    private static final Map<String, Object> sCustomMap = new HashMap<>();

    public static void setLocalStrategyAssetPath(Context context, String assetPath) {
        sLocalStrategyAssetPath = assetPath;
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integration check: local strategy assets '" + sLocalStrategyAssetPath
                + "'; the stand-in SDK mediates no networks");
    }

    public static void setNetworkLogDebug(boolean debug) {
        sNetworkLogDebug = debug;
    }

    public static void initCustomMap(Map<String, Object> customMap) {
        synchronized (sCustomMap) {
            sCustomMap.clear();
            if (customMap != null) sCustomMap.putAll(customMap);
        }
    }

    public static void init(Context context, String appId, String appKey, ATNetworkConfig networkConfig) {
        sInited = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
        if (sNetworkLogDebug) Log.d(TAG, "init " + appId + " inited=" + sInited + " customMap=" + sCustomMap);
    }

    public static boolean isInited() {
        return sInited;
    }
}
