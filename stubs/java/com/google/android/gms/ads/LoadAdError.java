/* Stand-in for Google AdMob (com.google.android.gms.ads): ads are not served here, see standin.ads.StandInAds. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }

    static LoadAdError noFill(String unitId) {
        return new LoadAdError(NO_FILL, "No fill for ad unit '" + unitId + "'", "com.google.android.gms.ads");
    }
}
