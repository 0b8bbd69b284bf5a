// Stand-in for the AnyThink/TopOn rewarded video ad (com.anythink.rewardvideo.api.ATRewardVideoAd),
// because that SDK is not served by Maven Central and its ad networks cannot run on the JVM under
// Robolectric. A load fills at once (onRewardedVideoAdLoaded posted on the main Looper); show plays
// through start, end and the reward, then closes, so the app's rewarded path runs on.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAdLoader;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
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
                listener.onRewardedVideoAdFailed(error);
            } else {
                listener.onRewardedVideoAdLoaded();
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
                listener.onRewardedVideoAdPlayFailed(new AdError(AdError.CODE_NOT_READY, "no ad loaded"), info);
                return;
            }
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
