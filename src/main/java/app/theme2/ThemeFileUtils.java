/*
 * Static helpers for theme files and packages. getImageFile maps a path to a file of the same name
 * in the "image-files" directory, and isThemePackage decides whether an installed package counts
 * as a theme.
 */
package app.theme2;

import android.content.Context;
import android.text.TextUtils;

import app.ad.FileChecks;
import app.ad.PackageUtils;
import app.ui.util.ThemePrefixes;
import appcontext.AppContextHolder;

import java.io.File;
import java.util.Set;

public final class ThemeFileUtils {

    /**
     * Only the last path segment is kept: "/a/b/bg.png" becomes bg.png inside image-files. The
     * source file is neither read nor copied.
     */
    public static File getImageFile(Context context, String path) {
        File sourceFile = new File(path);
        File dir = FileChecks.getDirectory(context, "image-files");
        return new File(dir, sourceFile.getName());
    }

    public static Set<String> whatsappKeys;
    public static Set<String> telegramKeys;

    /**
     * A null or empty name gives false, and so does any exception from the prefix table or the
     * package check.
     */
    public static boolean isThemePackage(final String packageName) {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                String[] array = ThemePrefixes.prefixes;

                for (int i = 0; i < 1; ++i) {
                    final String packagePrefix = array[i];
                    if (packageName.startsWith(packagePrefix)
                            || PackageUtils.isThemeApp(AppContextHolder.getInstance().getContext(), packageName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }
}
