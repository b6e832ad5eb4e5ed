/* Stand-in for Mintegral SDK internals (com.mbridge.msdk.foundation.tools): Mintegral is not rebuilt here; only the members that the
 * app's code calls, each doing the least its caller needs. */
package com.mbridge.msdk.foundation.tools;

/** The SDK's logger. */
public final class ad_2 {
    private ad_2() {
    }

    public static void b(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
