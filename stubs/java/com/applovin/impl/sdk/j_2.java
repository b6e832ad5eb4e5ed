/* Stand-in for AppLovin SDK internals (com.applovin.impl.sdk): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl.sdk;

public class j_2 {
    public static void i(j_2 owner) {
    }

    public static void n(j_2 owner) {
    }

    public static void m(j_2 owner, String message) {
    }

    public static void t(j_2 owner, com.applovin.sdk.AppLovinSdk.SdkInitializationListener listener) {
    }
}
