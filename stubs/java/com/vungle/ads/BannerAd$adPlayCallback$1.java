/* Stand-in for Vungle (Liftoff) SDK internals (com.vungle.ads): Vungle is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.vungle.ads;

/** The play callback of a banner ad. */
public final class BannerAd$adPlayCallback$1 {
    private BannerAd$adPlayCallback$1() {
    }

    public static void c(BannerAd ad) {
    }
}
