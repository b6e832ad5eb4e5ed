/* Stand-in for AppLovin SDK internals (com.applovin.impl): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl;

public class m6_2 implements o2_2 {
    public static final class f_2 implements o2_2 {
        private final android.os.Bundle bundle;

        private f_2(android.os.Bundle bundle) {
            this.bundle = bundle;
        }

        public static f_2 b(android.os.Bundle bundle) {
            return new f_2(bundle);
        }

        public android.os.Bundle getBundle() {
            return bundle;
        }
    }
}
