package app.ad;

import android.util.Log;

/** The app's log: errors caught along the way, counts of the keyboard's statistics, warnings. */
public final class Logger {
    private static final String TAG = "App";

    private Logger() {
    }

    public static String createTag(String name) {
        return "App." + name;
    }

    public static void logException(Throwable e) {
        Log.w(TAG, e);
    }

    /** The level (priority) is the caller's; the log keeps them all. */
    public static void logException(Throwable e, int level) {
        Log.w(TAG, e);
    }

    public static void logError(Throwable e) {
        Log.e(TAG, "error", e);
    }

    public static void logError(Throwable e, int level) {
        Log.e(TAG, "error", e);
    }

    public static void logError(String tag, Throwable e, boolean report) {
        Log.e(tag, "error", e);
    }

    /** A statistic: its label followed by the count. */
    public static void logCount(StringBuilder label, int count) {
        Log.d(TAG, label.append(count).toString());
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }
}
