// Stand-in for the SDK's state manager: the SDK's start (app key, time) and how often its ids changed since.
package com.welvarix.ssdk;

import android.content.Context;

public final class StateManager {
    private static String appKey;
    private static long startedAt;
    private static int changes;

    public static synchronized void start(Context context, String key) {
        appKey = key;
        startedAt = System.currentTimeMillis();
    }

    public static synchronized void notifyChanged() {
        changes++;
    }

    public static synchronized String snapshot() {
        return "{\"appKey\":\"" + appKey + "\",\"startedAt\":" + startedAt + ",\"changes\":" + changes + "}";
    }
}
