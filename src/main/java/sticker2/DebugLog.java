/*
 * Holds two global static flags and one shared text buffer.
 */
package sticker2;

public final class DebugLog {
    public static boolean verbose;
    public static boolean enabled;
    public static StringBuilder buffer = new StringBuilder();

}
