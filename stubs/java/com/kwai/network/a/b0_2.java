/* Stand-in for Kwai ad SDK internals (com.kwai.network.a): Kwai is not rebuilt here; only the members that the app's
 * code calls, each doing the least its caller needs. */
package com.kwai.network.a;

public final class b0_2 {
    private b0_2() {
    }

    /** The SDK's media player. */
    public static class a_2 {
        public interface c_2 {
            boolean a(a_2 player, int what, int extra);
        }

        public interface e_2 {
            void a(a_2 player);
        }
    }
}
