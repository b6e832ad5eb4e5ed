/* Stand-in for AppLovin MAX (com.applovin): ads are not served here, see standin.ads.StandInAds. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.StandInMaxAd;

import standin.ads.StandInAds;

/** Load and show of the stand-in interstitial and rewarded ads. */
abstract class StandInFullscreenAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final Activity activity;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private StandInMaxAd ad;

    StandInFullscreenAd(String adUnitId, MaxAdFormat format, Context context) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public boolean isReady() {
        return ad != null;
    }

    public void loadAd() {
        StandInAds.post(() -> {
            MaxAdListener l = listener;
            if (StandInAds.fills(adUnitId)) {
                ad = new StandInMaxAd(format, adUnitId);
                if (l != null) l.onAdLoaded(ad);
            } else if (l != null) {
                l.onAdLoadFailed(adUnitId, StandInMaxAd.noFill(adUnitId));
            }
        });
    }

    public void showAd() {
        showAd(activity);
    }

    public void showAd(Activity activity) {
        final StandInMaxAd shown = ad;
        final MaxAdListener l = listener;
        if (shown == null) {
            if (l != null) l.onAdDisplayFailed(new StandInMaxAd(format, adUnitId), StandInMaxAd.error(-24, "Ad is not ready"));
            return;
        }
        ad = null;
        boolean ok = StandInAds.showScreen(activity, format.getDisplayName() + " " + adUnitId, new StandInAds.ScreenListener() {
            @Override
            public void onShown() {
                if (l != null) l.onAdDisplayed(shown);
                if (l instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) l).onRewardedVideoStarted(shown);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(shown);
            }

            @Override
            public void onClicked() {
                if (l != null) l.onAdClicked(shown);
            }

            @Override
            public void onClosed(boolean watched) {
                if (l instanceof MaxRewardedAdListener && watched) {
                    ((MaxRewardedAdListener) l).onRewardedVideoCompleted(shown);
                    ((MaxRewardedAdListener) l).onUserRewarded(shown, StandInMaxAd.reward());
                }
                if (l != null) l.onAdHidden(shown);
            }
        });
        if (!ok && l != null) l.onAdDisplayFailed(shown, StandInMaxAd.error(-23, "No activity to show the ad"));
    }

    public void destroy() {
        ad = null;
        listener = null;
    }
}
