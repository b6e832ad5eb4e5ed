/* Stand-in for a media3 internal that the app's merged code names (a video stream's colour info, obfuscated): a_2 reads
 * one back from a Bundle. */
package androidx.media3.common;

import android.os.Bundle;

public class d_2 {
    public interface a_2 {
        d_2 d_5(Bundle bundle);
    }
}
