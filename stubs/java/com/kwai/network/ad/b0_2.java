/* Stand-in for Kwai ad SDK internals (com.kwai.network.ad): Kwai is not rebuilt here; only the members that the app's
 * code calls, each doing the least its caller needs. */
package com.kwai.network.ad;

public final class b0_2 {
    private b0_2() {
    }

    /** The SDK's reward video view. */
    public static class a_2 {
        public interface g_2 {
            void a(a_2 source, int first, int second, int third, int fourth);
        }
    }
}
