/* Stand-in for media3's Bundleable (media3-common before 1.6; the served 1.8 no longer has it): an object written to a
 * Bundle, and its Creator that reads one back. The app's merged callbacks implement the Creator. */
package androidx.media3.common;

import android.os.Bundle;

public interface Bundleable {
    Bundle toBundle();

    interface Creator<T extends Bundleable> {
        T fromBundle(Bundle bundle);
    }
}
