package logging;

import android.util.Log;

/** Debug log lines built from a format. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String format, Object... args) {
        Log.d("LogUtil", String.format(format, args));
    }
}
