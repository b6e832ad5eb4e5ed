/* Stand-in for a media3 internal that the app's merged code names (the rating base, obfuscated): the Bundle key of a
 * rating's type. */
package androidx.media3.common;

public class o_2 {
    public static final String n = "0";
}
