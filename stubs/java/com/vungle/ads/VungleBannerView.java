/* Stand-in for Vungle (Liftoff) SDK internals (com.vungle.ads): Vungle is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.vungle.ads;

public class VungleBannerView extends android.widget.FrameLayout {
    public VungleBannerView(android.content.Context context) {
        super(context);
    }

    /** The SDK's impression step; nothing to report in the stand-in. */
    public static void a(VungleBannerView view, android.view.View impressed) {
    }
}
