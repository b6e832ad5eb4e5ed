/* Stand-in for AppLovin SDK internals (com.applovin.impl.mediation.ads): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void j(MaxAdViewImpl owner, com.applovin.impl.he_2 value) {
    }

    public static void b(MaxAdViewImpl owner, com.applovin.impl.he_2 value) {
    }

    public static void i(MaxAdViewImpl owner) {
    }
}
