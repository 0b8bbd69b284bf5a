// Stand-in for the AnyThink/TopOn impression info (com.anythink.core.api.ATAdInfo), because that SDK
// is not served by Maven Central. The stand-in fills every ad itself, so no mediated network served
// it: the network firm id is NETWORK_FIRM_ID_NONE.
package com.anythink.core.api;

public class ATAdInfo {
    public static final int NETWORK_FIRM_ID_NONE = -1;

    private final String placementId;
    private final int networkFirmId;

    public ATAdInfo(String placementId, int networkFirmId) {
        this.placementId = placementId;
        this.networkFirmId = networkFirmId;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placement=" + placementId + ", networkFirmId=" + networkFirmId + "}";
    }
}
