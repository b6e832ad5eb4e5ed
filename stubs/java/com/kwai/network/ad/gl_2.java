/* Stand-in for Kwai ad SDK internals (com.kwai.network.ad): Kwai is not rebuilt here; only the members that the app's
 * code calls, each doing the least its caller needs. */
package com.kwai.network.ad;

public class gl_2 {
    public static void a(gl_2 owner, Runnable action) {
        action.run();
    }

    public static void b(gl_2 owner, android.graphics.Bitmap bitmap) {
    }

    public static void c(gl_2 owner) {
    }
}
