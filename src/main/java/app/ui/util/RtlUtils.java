package app.ui.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public final class RtlUtils {
    public static String[] RTL_LANGUAGES = {"ar", "iw", "fa", "ur", "ps", "he", "ji"};

    public static boolean isRtlLayout(Context context) {
        boolean rtlDirection = true;
        // Both checks require ApplicationInfo.FLAG_SUPPORTS_RTL.
        boolean supportsRtl = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL;
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != View.LAYOUT_DIRECTION_RTL) {
            rtlDirection = false;
        }
        return supportsRtl && rtlDirection;
    }

    public static boolean isRtlLocale(Context context, Locale locale) {
        boolean supportsRtl = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL;
        String[] languages = RTL_LANGUAGES;
        // Bound 7 must match the RTL_LANGUAGES length; matching is exact on locale.toString(), so
        // "ar_EG" does not count.
        for (int i = 0; i < 7; i++) {
            if (languages[i].equals(locale.toString())) {
                return supportsRtl;
            }
        }
        return false;
    }
}
