package com.android.billingclient.api;

/**
 * The app's debug-log switch (R8 moved it into this package). AdManager sets it from the ad
 * config; while it is false the reporters skip their debug logs.
 */
public final class o0_2 {
    public static boolean u;

    private o0_2() {
    }
}
