/* Stand-in for AppLovin SDK internals (com.applovin.impl): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl;

public final class r0_2 {
    private r0_2() {
    }

    public static void I(s0_2.a_2 owner, s0_2 event) {
    }

    public static void a0(s0_2.a_2 owner, s0_2 event) {
    }

    public static void d0(s0_2.a_2 owner, s0_2 event) {
    }

    public static void U(s0_2.a_2 owner, n5_2 request, s0_2 response) {
    }

    public static void A(s0_2.a_2 owner, ud_2 request, s0_2 response) {
    }
}
