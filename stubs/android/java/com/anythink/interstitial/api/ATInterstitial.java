// Stand-in for the AnyThink/TopOn interstitial ad (com.anythink.interstitial.api.ATInterstitial),
// because that SDK is not served by Maven Central and its ad networks cannot run on the JVM under
// Robolectric. A load fills at once (onInterstitialAdLoaded posted on the main Looper); show runs
// through show, video start, video end and close, so the app's code after the ad runs on.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAdLoader;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        final AdError error = StandInAdLoader.checkLoad(placementId);
        StandInAdLoader.post(() -> {
            if (error == null) ready = true;
            if (listener == null) return;
            if (error != null) {
                listener.onInterstitialAdLoadFail(error);
            } else {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public void load(Context context) {
        load();
    }

    public void show(Activity activity) {
        final boolean wasReady = ready;
        ready = false;
        final ATAdInfo info = StandInAdLoader.adInfo(placementId);
        StandInAdLoader.post(() -> {
            if (listener == null) return;
            if (!wasReady) {
                listener.onInterstitialAdVideoError(new AdError(AdError.CODE_NOT_READY, "no ad loaded"));
                return;
            }
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
            listener.onInterstitialAdVideoEnd(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
