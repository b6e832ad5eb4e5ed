/* Stand-in for TopOn (com.anythink): ads are not served here, see standin.ads.StandInAds. */
package com.anythink.core.api;

import standin.ads.StandInAds;

/** What one stand-in TopOn impression reports: the placement, its format and the revenue paid. */
public class ATAdInfo {
    private final String placementId;
    private final String format;

    public ATAdInfo(String placementId, String format) {
        this.placementId = placementId;
        this.format = format;
    }

    public String getTopOnPlacementId() { return placementId; }
    public String getPlacementId() { return placementId; }
    public String getTopOnAdFormat() { return format; }
    public String getFormat() { return format; }
    public String getNetworkName() { return StandInAds.NETWORK_NAME; }
    public int getNetworkFirmId() { return -1; }
    public String getAdsourceId() { return "standin-" + placementId; }
    public String getCurrency() { return StandInAds.CURRENCY; }
    public Double getPublisherRevenue() { return StandInAds.revenue(); }
    public String getScenarioId() { return ""; }

    @Override
    public String toString() {
        return "ATAdInfo{" + format + ", " + placementId + ", " + getPublisherRevenue() + " " + getCurrency() + "}";
    }
}
