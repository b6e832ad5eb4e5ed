/* Stand-in for Kwai ad SDK internals (com.kwai.network.ad): Kwai is not rebuilt here; only the members that the app's
 * code calls, each doing the least its caller needs. */
package com.kwai.network.ad;

public final class gn_2 {
    private gn_2() {
    }

    public interface a_2 {
        void a(float x, float y, int width, int height);
    }
}
