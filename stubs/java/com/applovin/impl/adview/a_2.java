/* Stand-in for AppLovin SDK internals (com.applovin.impl.adview): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl.adview;

public class a_2 {
    public static void d(android.webkit.WebView view) {
    }

    public static void e(a_2 owner, android.view.MotionEvent event) {
    }

    public static void k(a_2 owner) {
    }

    public static Object p(a_2 owner) {
        return null;
    }

    public static void q(a_2 owner) {
    }
}
