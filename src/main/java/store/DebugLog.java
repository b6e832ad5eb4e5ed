package store;

import android.content.Context;

/** Flags of the input statistics, kept in the META_INFO preferences (with the word settings). */
public final class DebugLog {
    private DebugLog() {
    }

    public static boolean getBoolean(Context context, boolean defaultValue, String key) {
        return context.getSharedPreferences("META_INFO", 0).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, boolean value, String key) {
        context.getSharedPreferences("META_INFO", 0).edit().putBoolean(key, value).apply();
    }
}
