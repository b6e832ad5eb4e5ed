// Stand-in for an AppsFlyer SDK internal (short name): AFa1ySDK is told when the SDK's
// configuration changed.
package com.appsflyer.internal;

public final class AFd1bSDK {
    public interface AFa1ySDK {
        void onConfigurationChanged(boolean changed);
    }
}
