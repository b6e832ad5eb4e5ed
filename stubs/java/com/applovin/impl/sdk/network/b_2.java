/* Stand-in for AppLovin SDK internals (com.applovin.impl.sdk.network): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl.sdk.network;

public class b_2 {
    public static void d(b_2 owner) {
    }

    public static void f(b_2 owner) {
    }
}
