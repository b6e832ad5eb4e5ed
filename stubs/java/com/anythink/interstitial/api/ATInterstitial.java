/* Stand-in for TopOn (com.anythink): ads are not served here, see standin.ads.StandInAds. */
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInFullScreenAd;

public class ATInterstitial extends StandInFullScreenAd {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId, "Interstitial");
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        ATSDK.entryAdScenario(placementId, scenarioId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    @Override protected void onLoaded() { if (listener != null) listener.onInterstitialAdLoaded(); }
    @Override protected void onLoadFailed(AdError e) { if (listener != null) listener.onInterstitialAdLoadFail(e); }

    @Override
    protected void onShow(ATAdInfo info) {
        if (listener != null) {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
        }
    }

    @Override protected void onShowFailed(AdError e, ATAdInfo info) { if (listener != null) listener.onInterstitialAdVideoError(e); }
    @Override protected void onClick(ATAdInfo info) { if (listener != null) listener.onInterstitialAdClicked(info); }

    @Override
    protected void onClose(ATAdInfo info, boolean watched) {
        if (listener == null) return;
        if (watched) listener.onInterstitialAdVideoEnd(info);
        listener.onInterstitialAdClose(info);
    }
}
