// Stand-in for the SDK's process info: this process's name as ActivityManager gives it ("" when it is not listed).
package com.welvarix.ssdk;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import java.util.List;

public final class ProcessInfo {
    public static String get(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo p : list) {
                if (p.pid == Process.myPid()) {
                    return p.processName;
                }
            }
        }
        return "";
    }
}
