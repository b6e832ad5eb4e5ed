/* Stand-in for Vungle (Liftoff) SDK internals (com.vungle.ads): Vungle is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.vungle.ads;

/** The play callback of a full-screen ad. */
public final class BaseFullscreenAd$play$2 {
    private BaseFullscreenAd$play$2() {
    }

    public static void d(BaseFullscreenAd ad) {
    }

    public static void f(BaseFullscreenAd ad, VungleError error) {
    }

    public static void g(BaseFullscreenAd ad) {
    }
}
