/* Stand-in for AppLovin MAX (com.applovin): ads are not served here, see standin.ads.StandInAds. */
package com.applovin.mediation;

import standin.ads.StandInAds;

/** The ad, error and reward objects the stand-in MAX hands to listeners. */
public final class StandInMaxAd implements MaxAd {
    private final MaxAdFormat format;
    private final String adUnitId;

    public StandInMaxAd(MaxAdFormat format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
    }

    @Override public MaxAdFormat getFormat() { return format; }
    @Override public String getAdUnitId() { return adUnitId; }
    @Override public String getNetworkName() { return StandInAds.NETWORK_NAME; }
    @Override public String getNetworkPlacement() { return adUnitId; }
    @Override public String getPlacement() { return null; }
    @Override public String getCreativeId() { return "standin-" + format.getLabel(); }
    @Override public double getRevenue() { return StandInAds.revenue(); }
    @Override public String getRevenuePrecision() { return "estimated"; }

    @Override
    public String toString() {
        return "MaxAd{" + format.getLabel() + ", " + adUnitId + "}";
    }

    public static MaxError error(final int code, final String message) {
        return new MaxError() {
            @Override public int getCode() { return code; }
            @Override public String getMessage() { return message; }
            @Override public String toString() { return "MaxError{" + code + ", " + message + "}"; }
        };
    }

    public static MaxError noFill(String adUnitId) {
        return error(204, "No fill for ad unit '" + adUnitId + "'");
    }

    public static MaxReward reward() {
        return new MaxReward() {
            @Override public String getLabel() { return "coins"; }
            @Override public int getAmount() { return 1; }
        };
    }
}
