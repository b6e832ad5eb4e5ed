/* Stand-in for AppLovin SDK internals (com.applovin.impl): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl;

public final class bi_2 {
    private bi_2() {
    }

    public static final class b_2 {
        private b_2() {
        }

        public static zh_2 b(o8_2 factory) {
            return new zh_2();
        }
    }
}
