/*
 * Stand-in for the font SDK's folder settings: where downloaded fonts and the cache go, and the
 * name of the second font source.
 */
package fontstore;

public final class FontConfig {
    public static String fontFolder;
    public static String cacheFolder;
    public static String secondarySource;
}
