// Stand-in for the AnyThink/TopOn banner view (com.anythink.banner.api.ATBannerView), because that
// SDK is not served by Maven Central and its ad networks cannot run on the JVM under Robolectric.
// A FrameLayout: loadAd fills at once, showing a placeholder creative of a banner's size (320 x 50
// dp, a solid box with the word "Ad"), and reports loaded, then shown, on the main Looper.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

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
        if (error == null) {
            TextView creative = new TextView(getContext());
            creative.setText("Ad");
            creative.setGravity(Gravity.CENTER);
            creative.setTextColor(Color.BLACK);
            creative.setBackgroundColor(Color.rgb(0xF4, 0xD0, 0x3F));
            float dp = getResources().getDisplayMetrics().density;
            addView(creative, new LayoutParams((int) (320 * dp), (int) (50 * dp), Gravity.CENTER_HORIZONTAL));
        }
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
