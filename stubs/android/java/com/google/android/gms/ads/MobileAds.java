// Stand-in for the Google Mobile Ads SDK entry point (com.google.android.gms.ads.MobileAds), because
// play-services-ads cannot start on the JVM under Robolectric (it needs Google Play services and its
// ad web views). It records that the SDK was started; later calls do nothing, as with the real one.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    private static boolean initialized;

    public static synchronized void initialize(Context context) {
        if (initialized) return;
        initialized = true;
        Log.i("MobileAds", "initialized for " + context.getPackageName());
    }
}
