/* Stand-in for TopOn (com.anythink): ads are not served here, see standin.ads.StandInAds. */
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInFullScreenAd;

public class ATRewardVideoAd extends StandInFullScreenAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId, "RewardedVideo");
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        ATSDK.entryAdScenario(placementId, scenarioId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override protected void onLoaded() { if (listener != null) listener.onRewardedVideoAdLoaded(); }
    @Override protected void onLoadFailed(AdError e) { if (listener != null) listener.onRewardedVideoAdFailed(e); }
    @Override protected void onShow(ATAdInfo info) { if (listener != null) listener.onRewardedVideoAdPlayStart(info); }
    @Override protected void onShowFailed(AdError e, ATAdInfo info) { if (listener != null) listener.onRewardedVideoAdPlayFailed(e, info); }
    @Override protected void onClick(ATAdInfo info) { if (listener != null) listener.onRewardedVideoAdPlayClicked(info); }

    @Override
    protected void onClose(ATAdInfo info, boolean watched) {
        if (listener == null) return;
        if (watched) {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
        }
        listener.onRewardedVideoAdClosed(info);
    }
}
