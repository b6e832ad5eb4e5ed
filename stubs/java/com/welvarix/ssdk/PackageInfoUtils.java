// Stand-in for the SDK's package-info helper: the app's package name and version name, and its data folder.
package com.welvarix.ssdk;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class PackageInfoUtils {
    public static String getInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.packageName + ":" + info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPath(Context context) {
        return context.getApplicationInfo().dataDir;
    }
}
