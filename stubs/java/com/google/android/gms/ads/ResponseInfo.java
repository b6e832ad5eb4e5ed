/* Stand-in for Google AdMob (com.google.android.gms.ads): ads are not served here, see standin.ads.StandInAds. */
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String adapterClassName;

    public ResponseInfo(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public String getMediationAdapterClassName() {
        return adapterClassName;
    }

    public String getResponseId() {
        return Integer.toHexString(System.identityHashCode(this));
    }

    static ResponseInfo standIn() {
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    }
}
