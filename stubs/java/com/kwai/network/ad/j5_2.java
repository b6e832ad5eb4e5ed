/* Stand-in for Kwai ad SDK internals (com.kwai.network.ad): Kwai is not rebuilt here; only the members that the app's
 * code calls, each doing the least its caller needs. */
package com.kwai.network.ad;

public class j5_2 {
    /** The player reported an error: not handled here. */
    public static boolean c(j5_2 owner, xk_2.c_2 call, com.kwai.network.a.b0_2.a_2 player, int what, int extra) {
        return false;
    }

    public static void a(j5_2 owner, xk_2.e_2 call, com.kwai.network.a.b0_2.a_2 player) {
    }

    public static void d(j5_2 owner, xk_2.f_2 call, b0_2.a_2 source, int first, int second, int third, int fourth) {
    }
}
