// Stand-in for an AppsFlyer SDK internal (short name): a task of the SDK's queue that AFb1tSDK.f
// runs; it counts its runs.
package com.appsflyer.internal;

public final class AFd1fSDK {
    public int runs;
}
