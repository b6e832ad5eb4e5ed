/* Stand-in for AppLovin SDK internals (com.applovin.impl.sdk.ad): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object S(b_2 ad, com.applovin.impl.tl_2 item) {
        return null;
    }

    public static Object R(b_2 ad, com.applovin.impl.tl_2 item) {
        return null;
    }

    public static Object J(b_2 ad, com.applovin.impl.tl_2 item) {
        return null;
    }

    public static Object L(b_2 ad, com.applovin.impl.tl_2 item) {
        return null;
    }

    public static Object D(b_2 ad, com.applovin.impl.tl_2 item) {
        return null;
    }

    public static Object X(b_2 ad, com.applovin.impl.tl_2 item) {
        return null;
    }

    public static Object V(b_2 ad, com.applovin.impl.tl_2 item) {
        return null;
    }

    public static Object U(b_2 ad, org.json.JSONArray values) {
        return null;
    }

    public static Object I(com.applovin.impl.tl_2 item) {
        return null;
    }

    public static Object M(com.applovin.impl.tl_2 item) {
        return null;
    }

    public static Object T(com.applovin.impl.tl_2 item) {
        return null;
    }

    public static Object W(com.applovin.impl.tl_2 item) {
        return null;
    }

    public static Object z(Object owner, com.applovin.impl.tl_2 item) {
        return null;
    }
}
