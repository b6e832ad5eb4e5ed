/* Stand-in for Kwai ad SDK internals (com.kwai.network.ad): Kwai is not rebuilt here; only the members that the app's
 * code calls, each doing the least its caller needs. */
package com.kwai.network.ad;

import com.kwai.network.library.crash.model.message.ExceptionMessage;

public final class lp_2 {
    private lp_2() {
    }

    /** Uploads a crash report of the SDK; the stand-in logs it. */
    public static void a(int type, ExceptionMessage message) {
        android.util.Log.w("KwaiAd", "crash report " + type + ": " + message);
    }
}
