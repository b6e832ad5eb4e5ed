/* Stand-in for a media codec internal that the app's merged code names (the codec list, obfuscated): the pattern of
 * software codec names, and f_2, which scores a codec (x2.n_2) for ordering. */
package x2;

import java.util.regex.Pattern;

public final class r_2 {
    public static final Pattern a = Pattern.compile("^OMX\\.google\\..*");

    public interface f_2 {
        int b(Object codecInfo);
    }

    private r_2() {
    }
}
