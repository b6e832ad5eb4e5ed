package app.ui.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public final class RtlUtils {
    public static String[] RTL_LANGUAGES = {"ar", "iw", "fa", "ur", "ps", "he", "ji"};

    public static boolean isRtlLayout(Context context) {
        boolean rtlDirection = true;
        // 4194304 is ApplicationInfo.FLAG_SUPPORTS_RTL; both checks require it.
        boolean supportsRtl = (context.getApplicationInfo().flags & 4194304) == 4194304;
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != 1) {
            rtlDirection = false;
        }
        return supportsRtl && rtlDirection;
    }

    public static boolean isRtlLocale(Context context, Locale locale) {
        boolean supportsRtl = (context.getApplicationInfo().flags & 4194304) == 4194304;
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
