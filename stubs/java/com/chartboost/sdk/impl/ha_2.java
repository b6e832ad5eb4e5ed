/* Stand-in for Chartboost SDK internals (com.chartboost.sdk.impl): Chartboost is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.chartboost.sdk.impl;

public final class ha_2 {
    private ha_2() {
    }

    /** Tells a callback about an ad event; the stand-in's callbacks have no events. */
    public static void c(com.chartboost.sdk.callbacks.RewardedCallback callback, com.chartboost.sdk.ads.Rewarded ad) {
    }
}
