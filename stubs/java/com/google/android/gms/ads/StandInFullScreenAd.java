/* Stand-in for Google AdMob (com.google.android.gms.ads): ads are not served here, see standin.ads.StandInAds. */
package com.google.android.gms.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardItem;

/** What the stand-in full-screen formats (app open, interstitial, rewarded) share. */
public abstract class StandInFullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected StandInFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return ResponseInfo.standIn();
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void setImmersiveMode(boolean immersive) {
    }

    /** Shows the placeholder screen; a reward listener, when given, is paid when the screen closes. */
    protected void showScreen(Activity activity, final OnUserEarnedRewardListener reward) {
        final FullScreenContentCallback cb = fullScreenContentCallback;
        if (shown) {
            if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            return;
        }
        boolean ok = standin.ads.StandInAds.showScreen(activity, getClass().getSimpleName() + " " + adUnitId, new standin.ads.StandInAds.ScreenListener() {
            @Override
            public void onShown() {
                if (cb != null) {
                    cb.onAdShowedFullScreenContent();
                    cb.onAdImpression();
                }
                AdValue.pay(onPaidEventListener);
            }

            @Override
            public void onClicked() {
                if (cb != null) cb.onAdClicked();
            }

            @Override
            public void onClosed(boolean watched) {
                if (watched && reward != null) reward.onUserEarnedReward(new RewardItem(1, "reward"));
                if (cb != null) cb.onAdDismissedFullScreenContent();
            }
        });
        if (ok) {
            shown = true;
        } else if (cb != null) {
            cb.onAdFailedToShowFullScreenContent(new AdError(2, "The activity is not available.", "com.google.android.gms.ads"));
        }
    }
}
