package app.ad;

import android.content.Context;
import android.content.pm.PackageManager;

/** Installed packages. */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    /** An installed package that carries a keyboard theme (its xml resource keyboard_theme_config). */
    public static boolean isThemeApp(Context context, String packageName) {
        try {
            Context theme = context.createPackageContext(packageName, 0);
            return theme.getResources().getIdentifier("keyboard_theme_config", "xml", packageName) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
