package ime;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/** This app's keyboard as the system sees it: enabled in the settings, and chosen as the default. */
public final class InputMethodHelper {
    private InputMethodHelper() {
    }

    public static boolean isEnabled(Context context, InputMethodManager imm) {
        if (imm == null) {
            return false;
        }
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (context.getPackageName().equals(info.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSelected(Context context, InputMethodManager imm) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return id != null && id.startsWith(context.getPackageName() + "/");
    }
}
