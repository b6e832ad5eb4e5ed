/* Stand-in for Vungle (Liftoff) SDK internals (com.vungle.ads.internal): Vungle is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.vungle.ads.internal;

public final class ConfigManager {
    private ConfigManager() {
    }

    /** Stores a config value the SDK was sent; the stand-in keeps no config. */
    public static void b(android.content.Context context, String value) {
    }
}
