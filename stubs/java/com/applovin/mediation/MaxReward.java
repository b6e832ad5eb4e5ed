/* Stand-in for AppLovin MAX (com.applovin): ads are not served here, see standin.ads.StandInAds. */
package com.applovin.mediation;

public interface MaxReward {
    String DEFAULT_LABEL = "";
    int DEFAULT_AMOUNT = 0;

    String getLabel();

    int getAmount();
}
