/* Stand-in for Mintegral SDK internals (com.mbridge.msdk.d): Mintegral is not rebuilt here; only the members that the
 * app's code calls, each doing the least its caller needs. */
package com.mbridge.msdk.d;

public final class c_2 {
    private c_2() {
    }

    /** Joins the parts into one string. */
    public static String c(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
