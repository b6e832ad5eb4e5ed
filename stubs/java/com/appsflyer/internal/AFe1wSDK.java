/* Stand-in for an AppsFlyer SDK internal (an ad-revenue record): only the member the app's merged code calls. */
package com.appsflyer.internal;

public class AFe1wSDK {
    private final String monetizationNetwork;

    public AFe1wSDK(String monetizationNetwork) {
        this.monetizationNetwork = monetizationNetwork;
    }

    public String getMonetizationNetwork() {
        return monetizationNetwork;
    }
}
