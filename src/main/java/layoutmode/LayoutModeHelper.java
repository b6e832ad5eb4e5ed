package layoutmode;

import android.content.Context;
import android.content.res.Configuration;

/** The keyboard is laid out flat, for landscape. */
public final class LayoutModeHelper {
    private LayoutModeHelper() {
    }

    public static boolean isEnabled(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
