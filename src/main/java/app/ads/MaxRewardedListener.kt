/*
 * Gives MAX rewarded ads a shared listener base in which each callback passes ValtaRaLog.d a
 * message built from the oid tag, "Max" and the callback name. Load, display, hide and reward
 * callbacks stay open for subclasses to react to. Click, video start and video completion are
 * final and only produce the message.
 */
package app.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

import app.ads.config2.ValtaRaLog

abstract class MaxRewardedListener(val oid: String) : MaxRewardedAdListener  {
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        ValtaRaLog.d { "$oid, Max, onAdLoadFailed" }
    }

    final override fun onAdClicked(ad: MaxAd) {
        ValtaRaLog.d { "$oid, Max, onAdClicked" }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        ValtaRaLog.d { "$oid, Max, onAdDisplayFailed" }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        ValtaRaLog.d { "$oid, Max, onAdDisplayed" }
    }

    override fun onAdHidden(ad: MaxAd) {
        ValtaRaLog.d { "$oid, Max, onAdHidden" }
    }

    override fun onAdLoaded(ad: MaxAd) {
        ValtaRaLog.d { "$oid, Max, onAdLoaded" }
    }

    /**
     * An override that skips super drops this message.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        ValtaRaLog.d { "$oid, Max, onUserRewarded" }
    }

    final override fun onRewardedVideoStarted(ad: MaxAd) {
        ValtaRaLog.d { "$oid, Max, onRewardedVideoStarted" }
    }

    final override fun onRewardedVideoCompleted(ad: MaxAd) {
        ValtaRaLog.d { "$oid, Max, onRewardedVideoCompleted" }
    }
}
