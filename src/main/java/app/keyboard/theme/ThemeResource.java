/*
 * Describes a theme on disk by its root path, name and description, and checks whether it can be
 * used.
 */
package app.keyboard.theme;

import app.tasks.StringBuilders;

import android.text.TextUtils;

import app.ad.FileChecks;

import java.io.File;

public final class ThemeResource {

    /** 主题路径 */
    public String rootPath;
    /** 主题名字 */
    public String themeName;

    /** 描述 */
    public String description = "";



    public final boolean isValid() {
        // The order of the && checks skips the file checks when either string is null or empty.
        // Validity also needs the root to pass as a directory and the path joined from root,
        // separator and res/colors.xml to pass as a file.
        return !TextUtils.isEmpty(rootPath)
                && !TextUtils.isEmpty(themeName)
                && FileChecks.isValidDirectory(new File(rootPath))
                && FileChecks.isValidFile(new File(StringBuilders.join(new StringBuilder().append(rootPath), File.separator, "res/colors.xml")));
    }
}
