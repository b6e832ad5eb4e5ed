/* Stand-in for AppLovin SDK internals (com.applovin.impl.mediation): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl.mediation;

public class g_2 {
    public static void v(g_2 owner, android.app.Activity activity) {
    }

    public static void w(g_2 owner, android.app.Activity activity) {
    }
}
