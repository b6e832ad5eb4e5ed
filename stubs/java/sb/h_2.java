/* Stand-in for a player internal that the app's merged code names (state kept in a Bundle, obfuscated): a_2 reads one
 * back. */
package sb;

import android.os.Bundle;

public interface h_2 {
    interface a_2 {
        h_2 d(Bundle bundle);
    }
}
