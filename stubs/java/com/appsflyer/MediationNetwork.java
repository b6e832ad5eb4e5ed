// Stand-in for AppsFlyer's MediationNetwork (see AppsFlyerLib): the mediation networks the app names.
package com.appsflyer;

public enum MediationNetwork {
    GOOGLE_ADMOB,
    APPLOVIN_MAX,
    TOPON_PTE
}
