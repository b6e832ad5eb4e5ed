// Stand-in for Meta's SDK logger (facebook-core internal): writes the formatted message to the log.
package com.facebook.internal;

import android.util.Log;

import k9.s_2;

public final class Logger {
    public static void log(s_2 behavior, String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
