// Part of the stand-in for the AnyThink/TopOn ad SDK (not served by Maven Central, and its ad
// networks cannot run on the JVM): the load check and main-thread posting the stand-in ad classes
// share, so every callback reaches the app later on the main Looper as the real SDK's do.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

public final class StandInAdLoader {
    private StandInAdLoader() {
    }

    /** Null when an ad can be filled for the placement, else the error the load fails with. */
    public static AdError checkLoad(String placementId) {
        if (!ATSDK.isInited()) {
            return new AdError(AdError.CODE_NOT_INITED, "SDK not initialized: call ATSDK.init first");
        }
        if (placementId == null || placementId.isEmpty()) {
            return new AdError(AdError.CODE_NO_PLACEMENT, "placement id is empty");
        }
        return null;
    }

    public static ATAdInfo adInfo(String placementId) {
        return new ATAdInfo(placementId, ATAdInfo.NETWORK_FIRM_ID_NONE);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
