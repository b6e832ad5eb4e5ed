/* Stand-in for AppLovin SDK internals (com.applovin.impl): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl;

public class ge_2 {
    public static Object z(tl_2 item) {
        return null;
    }

    public static Object u(tl_2 item) {
        return null;
    }

    public static Object x(tl_2 item) {
        return null;
    }

    public static Object A(ge_2 owner, tl_2 item) {
        return null;
    }
}
