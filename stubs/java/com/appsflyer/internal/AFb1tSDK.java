// Stand-in for an AppsFlyer SDK internal (short name): b() records whether the configuration
// changed since it was last read; f() runs one queued task.
package com.appsflyer.internal;

public final class AFb1tSDK {
    public boolean changed;

    public static void b(AFb1tSDK sdk, boolean changed) {
        sdk.changed = changed;
    }

    public static void f(AFd1fSDK task) {
        task.runs++;
    }
}
