// Stand-in for the SDK's preference store: its values in the app's SharedPreferences file "ssdk".
package com.welvarix.ssdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ssdk", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
