/* Stand-in for Google AdMob (com.google.android.gms.ads): ads are not served here, see standin.ads.StandInAds. */
package com.google.android.gms.ads;

public final class AdValue {
    public static final int PRECISION_TYPE_ESTIMATED = 1;
    private final long valueMicros;
    private final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getPrecisionType() {
        return PRECISION_TYPE_ESTIMATED;
    }

    /** What one stand-in impression pays. */
    static AdValue impression() {
        return new AdValue(standin.ads.StandInAds.REVENUE_MICROS, standin.ads.StandInAds.CURRENCY);
    }

    static void pay(OnPaidEventListener listener) {
        if (listener != null) {
            listener.onPaidEvent(impression());
        }
    }
}
