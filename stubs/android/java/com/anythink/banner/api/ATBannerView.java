// Stand-in for the AnyThink/TopOn banner view (com.anythink.banner.api.ATBannerView), because that
// SDK is not served by Maven Central and its ad networks cannot run on the JVM under Robolectric.
// A FrameLayout that shows no creative: loadAd fills at once and reports loaded, then shown, on the
// main Looper.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAdLoader;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final AdError error = StandInAdLoader.checkLoad(placementId);
        StandInAdLoader.post(() -> {
            if (listener == null) return;
            if (error != null) {
                listener.onBannerFailed(error);
                return;
            }
            listener.onBannerLoaded();
            listener.onBannerShow(StandInAdLoader.adInfo(placementId));
        });
    }
}
