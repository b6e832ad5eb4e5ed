/* Stand-in for Vungle (Liftoff) SDK internals (com.vungle.ads.internal.presenter): Vungle is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.vungle.ads.internal.presenter;

public class NativeAdPresenter {
    public static void b(NativeAdPresenter presenter, android.content.DialogInterface dialog) {
    }
}
