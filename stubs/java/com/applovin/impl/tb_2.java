/* Stand-in for AppLovin SDK internals (com.applovin.impl): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl;

public class tb_2 {
    public static void c(tb_2 owner, android.content.Context context) {
    }

    public static void e(tb_2 owner, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
