/* Stand-in for AppLovin MAX (com.applovin): ads are not served here, see standin.ads.StandInAds. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public String getCountryCode() {
        return "";
    }

    @Override
    public String toString() {
        return "AppLovinSdkConfiguration{stand-in}";
    }
}
