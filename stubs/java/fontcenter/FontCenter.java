/*
 * Stand-in for the font SDK's entry point (the "font center" a font app key opens). Not the SDK:
 * it keeps only what the app reads: whether it was opened, the application context and the
 * repository of the fonts on this device.
 */
package fontcenter;

import android.content.Context;

import fontstore.FontRepository;

public final class FontCenter {
    public static boolean initialized;
    public static Context appContext;
    public static FontRepository repository;
    private static final FontCenter INSTANCE = new FontCenter();

    public static FontCenter getInstance() {
        return INSTANCE;
    }
}
