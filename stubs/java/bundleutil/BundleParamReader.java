// Stand-in for AppLovin's bundle helper (SDK internal, under an app name): a string value of a bundle,
// or the default when it has none.
package bundleutil;

import android.os.Bundle;

public final class BundleParamReader {
    public static String getString(Bundle bundle, String key, String defaultValue) {
        return bundle.getString(key, defaultValue);
    }
}
