// Stand-in for the AnyThink/TopOn splash dismissal info (com.anythink.splashad.api
// .ATSplashAdExtraInfo), because that SDK is not served by Maven Central. It tells how the splash
// was closed; the stand-in splash always runs to its end.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    public static final int DISMISS_TYPE_TIMEOVER = 3;

    private final int dismissType;

    public ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }
}
