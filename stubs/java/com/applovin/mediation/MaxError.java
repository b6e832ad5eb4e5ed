/* Stand-in for AppLovin MAX (com.applovin): ads are not served here, see standin.ads.StandInAds. */
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
