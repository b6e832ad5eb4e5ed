/* Stand-in for AppLovin SDK internals (com.applovin.impl): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl;

public class vq_2 {
    public static void a(vq_2 owner, android.view.Display display) {
    }

    public static final class b_2 {
        private b_2() {
        }

        public interface a_2 {
            void a(android.view.Display display);
        }
    }
}
