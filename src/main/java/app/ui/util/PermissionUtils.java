package app.ui.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import app.ad.Logger;
import compat.ResourceColors;

public final class PermissionUtils {
    public static final String TAG = Logger.createTag("Permission");

    /**
     * Only PERMISSION_GRANTED counts as granted; any exception is logged and treated as not granted.
     */
    public static boolean hasPermission(@NonNull Context context,
                                        @NonNull String permission) {
        boolean granted = false;
        try {
            if (ResourceColors.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
            return granted;
        } catch (Exception e) {
            Logger.logError(TAG, e, true);
            return false;
        }
    }
}
