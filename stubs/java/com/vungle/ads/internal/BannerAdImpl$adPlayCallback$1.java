/* Stand-in for Vungle (Liftoff) SDK internals (com.vungle.ads.internal): Vungle is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.vungle.ads.internal;

/** The play callback of a banner ad. */
public final class BannerAdImpl$adPlayCallback$1 {
    private BannerAdImpl$adPlayCallback$1() {
    }

    public static void a(BannerAdImpl ad) {
    }

    public static void b(BannerAdImpl ad) {
    }

    public static void c(BannerAdImpl ad) {
    }
}
