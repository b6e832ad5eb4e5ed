package toggle;

import android.os.Bundle;

/**
 * Feature state handed between the app's pages and the keyboard: the arguments with which the fun
 * panel opens its next page (pendingArgs, read once), and the instance that is set while sticker
 * suggestions run.
 */
public final class FeatureToggle {
    public static FeatureToggle instance;
    public static Bundle pendingArgs;
}
