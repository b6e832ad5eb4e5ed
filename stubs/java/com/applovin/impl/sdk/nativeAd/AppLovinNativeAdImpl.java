/* Stand-in for AppLovin SDK internals (com.applovin.impl.sdk.nativeAd): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
    public static Object x(com.applovin.impl.tl_2 item) {
        return null;
    }

    public static Object y(Object owner, com.applovin.impl.tl_2 item) {
        return null;
    }

    public static Object b(AppLovinNativeAdImpl owner, com.applovin.impl.tl_2 item) {
        return null;
    }
}
