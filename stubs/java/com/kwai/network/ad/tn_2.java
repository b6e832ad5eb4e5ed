/* Stand-in for Kwai ad SDK internals (com.kwai.network.ad): Kwai is not rebuilt here; only the members that the app's
 * code calls, each doing the least its caller needs. */
package com.kwai.network.ad;

public final class tn_2 {
    private tn_2() {
    }

    /** Hears bandwidth samples of the SDK's player. */
    public interface b_2 {
        void a(long elapsedMs, long bytesTransferred, long bitrateEstimate);
    }
}
