/* Stand-in for AppLovin MAX (com.applovin): ads are not served here, see standin.ads.StandInAds. */
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.StandInMaxAd;

import java.util.HashSet;
import java.util.Set;

import standin.ads.StandInAds;

/** Loads stand-in native ads into a MaxNativeAdView; the first time the view is on screen pays. */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private final Set<MaxAd> live = new HashSet<>();

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(final MaxNativeAdView view) {
        StandInAds.post(() -> {
            MaxNativeAdListener l = listener;
            if (!StandInAds.fills(adUnitId)) {
                if (l != null) l.onNativeAdLoadFailed(adUnitId, StandInMaxAd.noFill(adUnitId));
                return;
            }
            final StandInMaxAd ad = new StandInMaxAd(MaxAdFormat.NATIVE, adUnitId);
            live.add(ad);
            if (view != null) {
                view.render(() -> {
                    if (listener != null) listener.onNativeAdClicked(ad);
                }, () -> {
                    if (live.contains(ad) && revenueListener != null) revenueListener.onAdRevenuePaid(ad);
                });
            }
            if (l != null) l.onNativeAdLoaded(view, ad);
        });
    }

    public void destroy(MaxAd ad) {
        live.remove(ad);
    }

    public void destroy() {
        live.clear();
        listener = null;
    }
}
