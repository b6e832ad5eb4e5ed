// Stand-in for the SDK's device-info helper: the device's maker, model and screen, as Android gives them.
package com.welvarix.ssdk;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public final class DeviceInfoHelper {
    private final Context context;

    private DeviceInfoHelper(Context context) {
        this.context = context;
    }

    public static DeviceInfoHelper get(Context context) {
        return new DeviceInfoHelper(context);
    }

    public String primary() {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return Build.MANUFACTURER + "/" + Build.MODEL + "/" + m.widthPixels + "x" + m.heightPixels;
    }
}
