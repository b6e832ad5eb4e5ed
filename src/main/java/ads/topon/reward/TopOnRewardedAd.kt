/*
 * Shows an already loaded TopOn rewarded video and reports its lifecycle to the caller's
 * AdCallback and to TopOnConfig. show() installs a new listener that maps play start to
 * onAdShowed, reward to onRewardEarned, play failure to onAdFailedToShow and close to onAdClosed.
 * It then sets a revenue listener, enters the ad scenario, and shows the ad only if the SDK
 * reports it ready. Shown and rewarded notices to TopOnConfig carry delegateOid if setDelegateOid
 * has set it, otherwise oid, along with the placement value and network name. Load events are only
 * logged, because the ad is already loaded.
 */
package ads.topon.reward

import valvabex.AdCallback
import android.app.Activity
import app.ads.base.FullScreenAd
import app.ads.config2.ValtaRaLog
import app.topon.TopOnConfig
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import app.callbacks2.ListenerAdapter
import com.kk.valtara.config.AdUnit

/**
 * Wraps an already loaded ATRewardVideoAd; this listener is set on each show, replacing whichever
 * listener the SDK held before.
 */
class TopOnRewardedAd(private val rewardedAd: ATRewardVideoAd, oid: String, adUnit: AdUnit) :
    FullScreenAd(rewardedAd, oid, adUnit) {
    /**
     * Stays null until setDelegateOid is called; once set, it replaces oid in TopOnConfig notices
     * but not in log lines.
     */
    internal var delegateOid: String? = null
    /**
     * Each call builds a listener bound to this call's callback, so after a repeated show, later
     * events go only to the newest callback.
     */
    override fun show(activity: Activity, callback: AdCallback) {
        rewardedAd.setAdListener(object : ATRewardVideoListener {
            override fun onReward(atAdInfo: ATAdInfo?) {
                ValtaRaLog.i { "$oid, TopOn-RewardedVideoAd: onReward() $atAdInfo" }
                callback.onRewardEarned()
                // The id is read when the event fires, so a delegate set after show still
                // applies.
                TopOnConfig.notifyRewarded(delegateOid ?: oid, adUnit.value, atAdInfo?.networkName)
            }

            override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo?) {
                ValtaRaLog.i { "$oid, TopOn-RewardedVideoAd: onRewardedVideoAdPlayStart() $atAdInfo" }
                callback.onAdShowed()
                TopOnConfig.notifyShown(delegateOid ?: oid, adUnit.value, atAdInfo?.networkName)
            }

            override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo?) {
                ValtaRaLog.i { "$oid, TopOn-RewardedVideoAd: onRewardedVideoAdPlayEnd() $atAdInfo" }
            }

            override fun onRewardedVideoAdPlayFailed(
                adError: AdError?,
                atAdInfo: ATAdInfo?
            ) {
                ValtaRaLog.i { "$oid, TopOn-RewardedVideoAd: onRewardedVideoAdPlayFailed() ${adError?.printStackTrace()} , info = $atAdInfo" }
                // A null error yields an empty message, so the callback always gets a non-null
                // string.
                callback.onAdFailedToShow(adError?.platformMSG ?: "")
            }

            override fun onRewardedVideoAdLoaded() {
                ValtaRaLog.i { "$oid, TopOn-RewardedVideoAd: onRewardedVideoAdLoaded() " }
            }

            override fun onRewardedVideoAdFailed(atAdError: AdError?) {
                ValtaRaLog.i { "$oid, TopOn-RewardedVideoAd: onRewardedVideoAdFailed() ${atAdError?.printStackTrace()}" }
            }

            override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo?) {
                ValtaRaLog.i { "$oid, TopOn-RewardedVideoAd: onRewardedVideoAdPlayClicked() $atAdInfo" }

            }

            override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) {
                ValtaRaLog.i { "$oid, TopOn-RewardedVideoAd: onRewardedVideoAdClosed() $atAdInfo" }
                // Runs whether or not onReward fired, so a caller that needs to know about the
                // reward must track onRewardEarned separately.
                callback.onAdClosed()
            }
        })
        // Revenue events go to a ListenerAdapter built on this wrapper, and a new adapter is set
        // on every show.
        rewardedAd.setAdRevenueListener(ListenerAdapter(this, 4))
        // The placement and scenario both come from adUnit, so entryAdScenario and the show config
        // use the same pair.
        val placementId = adUnit.value
        val scenarioId = adUnit.scenarioId
        ValtaRaLog.i { "$oid, TopOn-RewardedVideoAd: show() placementId: $placementId , scenarioId: $scenarioId" }
        // Record that the user entered the ad scenario before trying to show
        ATRewardVideoAd.entryAdScenario(placementId, scenarioId)
        // Shows only when the SDK reports the ad ready; otherwise callback is told the show
        // failed.
        if (rewardedAd.isAdReady) {
            rewardedAd.show(
                activity, ATShowConfig.Builder()
                    .scenarioId(scenarioId)
                    .build()
            )
        } else {
            ValtaRaLog.i { "$oid, TopOn-RewardedVideoAd: show() ad not ready" }
            // On this path the failure is reported at once, before show returns, with a fixed
            // message instead of an SDK error.
            callback.onAdFailedToShow("ad not ready")
        }
    }

    /**
     * A later call overwrites an earlier value, and nothing here resets it to null.
     */
    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }
}
