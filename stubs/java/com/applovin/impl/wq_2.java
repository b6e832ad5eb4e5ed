/* Stand-in for AppLovin SDK internals (com.applovin.impl): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl;

public class wq_2 {
    public static class a_2 {
        public static void g(a_2 owner, Exception e) {
        }

        public static void h(a_2 owner, xq_2 value) {
        }

        public static void i(a_2 owner, n5_2 value) {
        }
    }

}
