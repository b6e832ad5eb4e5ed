/* Stand-in for Google AdMob (com.google.android.gms.ads): ads are not served here, see standin.ads.StandInAds. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Fills the request on the main thread: a unit id that is empty never fills. */
    public static <T> void deliver(String unitId, AdLoadCallback<T> callback, java.util.function.Supplier<T> ad) {
        standin.ads.StandInAds.post(() -> {
            if (standin.ads.StandInAds.fills(unitId)) {
                callback.onAdLoaded(ad.get());
            } else {
                callback.onAdFailedToLoad(LoadAdError.noFill(unitId));
            }
        });
    }
}
