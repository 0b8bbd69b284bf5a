// Stand-in for the AnyThink/TopOn splash ad (com.anythink.splashad.api.ATSplashAd), because that
// SDK is not served by Maven Central and its ad networks cannot run on the JVM under Robolectric.
// A load fills at once (onAdLoaded posted on the main Looper); show puts a plain view into the
// container, reports onAdShow and then onAdDismiss, removing the view, so the app moves on.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAdLoader;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        final AdError error = StandInAdLoader.checkLoad(placementId);
        StandInAdLoader.post(() -> {
            if (error != null) {
                listener.onNoAdError(error);
                return;
            }
            ready = true;
            listener.onAdLoaded(false);
        });
    }

    public void show(Activity activity, final ViewGroup container) {
        if (!ready) return;
        ready = false;
        final ATAdInfo info = StandInAdLoader.adInfo(placementId);
        final View adView = new View(activity);
        container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandInAdLoader.post(() -> {
            listener.onAdShow(info);
            StandInAdLoader.post(() -> {
                container.removeView(adView);
                listener.onAdDismiss(info, new ATSplashAdExtraInfo(ATSplashAdExtraInfo.DISMISS_TYPE_TIMEOVER));
            });
        });
    }
}
