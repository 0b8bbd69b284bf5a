// Stand-in for the AnyThink/TopOn network configuration (com.anythink.core.api.ATNetworkConfig),
// because that SDK is not served by Maven Central. The app builds it with no per-network options,
// which is all the stand-in carries.
package com.anythink.core.api;

public class ATNetworkConfig {

    private ATNetworkConfig() {
    }

    public static class Builder {
        public ATNetworkConfig build() {
            return new ATNetworkConfig();
        }
    }
}
