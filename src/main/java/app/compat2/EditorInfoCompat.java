/*
 * Looks up EditorInfo's public static IME_FLAG_FORCE_ASCII once, when the class initializes, and
 * keeps it in forceAsciiFlag, which is left null when the field is missing, inaccessible or cannot
 * be read.
 */
package app.compat2;

import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import java.lang.reflect.Field;

/**
 * Reads EditorInfo.IME_FLAG_FORCE_ASCII via reflection; null when it is not available.
 */

public final class EditorInfoCompat {

    public static final Integer forceAsciiFlag;

    static {
        boolean empty = TextUtils.isEmpty("IME_FLAG_FORCE_ASCII");
        Object value = null;
        Field field;
        if (!empty) {
            try {
                // Lookup failures are dropped quietly, while a failure reading the value is
                // logged.
                field = EditorInfo.class.getField("IME_FLAG_FORCE_ASCII");
            } catch (SecurityException | NoSuchFieldException e) {
                field = null;
            }
        } else {
            field = null;
        }
        if (field != null) {
            try {
                // For a static field the receiver is ignored, and an int field's value comes back
                // boxed as an Integer, which is what lets the cast below hold.
                value = field.get(null);
            } catch (Exception e) {
                Log.e("CompatUtils", "Exception in getFieldValue", e);
            }
        }
        forceAsciiFlag = (Integer) value;
    }

}
