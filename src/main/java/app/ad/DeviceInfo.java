package app.ad;

import android.content.Context;
import android.os.Build;

/** The device: its screen, and a description of it for the about screen's dump. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Maker, model, Android version and API level, one per line. */
    public static String getInfo() {
        return "Manufacturer = " + Build.MANUFACTURER + '\n'
                + "Model = " + Build.MODEL + '\n'
                + "Android = " + Build.VERSION.RELEASE + '\n'
                + "SDK = " + Build.VERSION.SDK_INT;
    }
}
