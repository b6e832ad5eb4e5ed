/* Stand-in for TopOn (com.anythink): ads are not served here, see standin.ads.StandInAds. */
package com.anythink.core.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ATSDK {
    private static boolean initialized, networkLogDebug;
    private static final List<String> scenarios = new ArrayList<>();

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        initialized = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
    }

    public static boolean isInited() {
        return initialized;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static boolean isNetworkLogDebug() {
        return networkLogDebug;
    }

    public static String getSDKVersionName() {
        return "standin";
    }

    /** Records that the user reached an ad scenario (what the entryAdScenario calls report). */
    public static void entryAdScenario(String placementId, String scenarioId) {
        scenarios.add(placementId + "/" + scenarioId);
    }

    public static List<String> getEnteredScenarios() {
        return scenarios;
    }
}
