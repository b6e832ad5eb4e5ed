/* Stand-in for AppLovin SDK internals (com.applovin.adview): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.adview;

/** The SDK's full-screen ad screen; the stand-in shows its ads in a dialog instead and never starts it. */
public class AppLovinFullscreenActivity extends android.app.Activity {
    public static void a(AppLovinFullscreenActivity activity) {
        activity.finish();
    }
}
