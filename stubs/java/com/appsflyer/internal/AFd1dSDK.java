/* Stand-in for an AppsFlyer SDK internal (com.appsflyer.internal): AppsFlyer is not rebuilt here; only the member the
 * app's merged code calls. The stand-in SDK never creates these objects. */
package com.appsflyer.internal;

public class AFd1dSDK {
    public static void b(AFd1dSDK task) {
    }
}
