// Stand-in for the AppsFlyer SDK's logger (not served here): a() writes the queued log lines.
package com.appsflyer;

import android.util.Log;

import com.appsflyer.internal.AFh1ySDK;

public final class AFLogger {
    private AFLogger() {
    }

    public static void a(AFh1ySDK[] lines) {
        for (AFh1ySDK line : lines) {
            Log.d("AppsFlyer", line.message);
        }
    }
}
