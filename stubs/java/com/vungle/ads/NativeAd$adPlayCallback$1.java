/* Stand-in for Vungle (Liftoff) SDK internals (com.vungle.ads): Vungle is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.vungle.ads;

/** The play callback of a native ad. */
public final class NativeAd$adPlayCallback$1 {
    private NativeAd$adPlayCallback$1() {
    }

    public static void a(NativeAd ad) {
    }

    public static void b(NativeAd ad, VungleError error) {
    }

    public static void c(NativeAd ad) {
    }

    public static void d(NativeAd ad) {
    }
}
