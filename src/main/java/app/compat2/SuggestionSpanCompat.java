/*
 * Reads SuggestionSpan's public static FLAG_AUTO_CORRECTION once, during class initialization,
 * into autoCorrectionFlag, which stays null if the field cannot be found, accessed or read.
 */
package app.compat2;

import android.text.TextUtils;
import android.text.style.SuggestionSpan;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Reads SuggestionSpan.FLAG_AUTO_CORRECTION via reflection; null when it is not available.
 */

public final class SuggestionSpanCompat {

    public static final Integer autoCorrectionFlag;

    static {
        boolean empty = TextUtils.isEmpty("FLAG_AUTO_CORRECTION");
        Object value = null;
        Field field;
        if (!empty) {
            try {
                // A missing or forbidden field is dropped without logging; only a failure in the
                // read below is logged.
                field = SuggestionSpan.class.getField("FLAG_AUTO_CORRECTION");
            } catch (SecurityException | NoSuchFieldException e) {
                field = null;
            }
        } else {
            field = null;
        }
        if (field != null) {
            try {
                // The static field needs no instance, and its int value is returned boxed, so the
                // Integer cast below holds.
                value = field.get(null);
            } catch (Exception e) {
                Log.e("CompatUtils", "Exception in getFieldValue", e);
            }
        }
        autoCorrectionFlag = (Integer) value;
    }
}
