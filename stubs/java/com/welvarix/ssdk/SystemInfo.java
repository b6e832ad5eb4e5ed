// Stand-in for the SDK's system info: the app's versionCode, and a report of the system version and device model.
package com.welvarix.ssdk;

import android.content.Context;
import android.os.Build;
import com.welvarix.ssdk.ces.MetaReporter;

public final class SystemInfo {
    public static int version(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The real SDK's code for it is not known: it goes under code 0 with a key. */
    public static void report(Context context) {
        MetaReporter.meta(0, "system", Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT + "/" + Build.MODEL);
    }
}
