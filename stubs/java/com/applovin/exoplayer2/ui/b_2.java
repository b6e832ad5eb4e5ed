/* Stand-in for AppLovin SDK internals (com.applovin.exoplayer2.ui): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.exoplayer2.ui;

public class b_2 {
    public static void b(b_2 owner) {
    }
}
