// Stand-in for an internal of the AppsFlyer SDK (not served here), under the short name the merged
// runnables call: a(sdk, context) is a step the SDK runs on its own executor with the app's context.
// There is no attribution server here, so the step has nothing to do.
package com.appsflyer.internal;

import android.content.Context;

public final class AFi1aSDK {
    public static void a(AFi1aSDK sdk, Context context) {
    }
}
