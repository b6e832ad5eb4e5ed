/* Stand-in for Vungle (Liftoff) SDK internals (com.vungle.ads): Vungle is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.vungle.ads;

public class NativeAd {
    /** Click handlers the SDK sets on the asset views; nothing to open in the stand-in. */
    public static void c(NativeAd ad, android.view.View view) {
    }

    public static void d(NativeAd ad, android.view.View view) {
    }

    public static void e(NativeAd ad, android.view.View view) {
    }
}
