// Stand-in for an AppsFlyer SDK internal (short name): one line of the SDK's log.
package com.appsflyer.internal;

public final class AFh1ySDK {
    public final String message;

    public AFh1ySDK(String message) {
        this.message = message;
    }
}
