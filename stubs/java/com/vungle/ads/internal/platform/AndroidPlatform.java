/* Stand-in for Vungle (Liftoff) SDK internals (com.vungle.ads.internal.platform): Vungle is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.vungle.ads.internal.platform;

public class AndroidPlatform {
    /** Hands the platform's ad id to a callback; the stand-in has none to give. */
    public static void a(AndroidPlatform platform, Object callback) {
    }
}
