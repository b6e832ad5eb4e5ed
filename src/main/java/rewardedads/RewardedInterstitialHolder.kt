/*
 * Does the same as RewardedAdHolder, but for a rewarded interstitial ad. The reward is handled by
 * RewardCallback, built with the callback and this holder, which matches the casts in its
 * onUserEarnedReward. Shown events go to AdMobHelper under resolveOid, so setting a delegate oid
 * changes how later events are reported.
 */
package rewardedads

import app.ads.base.FullScreenAd
import valvabex.AdCallback
import app.dispatch2.CallbackAdapter
import ad.adapter.AdMobHelper
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.kk.valtara.config.AdUnit

class RewardedInterstitialHolder(
    val rewardedInterstitialAd: RewardedInterstitialAd,
    oid: String,
    adUnit: AdUnit
) : FullScreenAd(rewardedInterstitialAd, oid, adUnit) {

    internal var delegateOid: String? = null
    override fun show(activity: Activity, callback: AdCallback) {

        rewardedInterstitialAd.fullScreenContentCallback = RewardedInterstitialCallback(callback, this)
        rewardedInterstitialAd.onPaidEventListener = CallbackAdapter(this)
        // The user-earned-reward path of RewardCallback runs here.
        rewardedInterstitialAd.show(activity, RewardCallback(callback, this))
    }

    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }


    /**
     * Returns the delegate oid if one was set, otherwise the constructor's oid.
     */
    fun resolveOid(): String = delegateOid?: oid

    class RewardedInterstitialCallback(private val callback: AdCallback, private val holder: RewardedInterstitialHolder) : FullScreenContentCallback() {


        override fun onAdShowedFullScreenContent() {
            callback.onAdShowed()
            AdMobHelper.notifyShown(
                holder.resolveOid(),
                holder.rewardedInterstitialAd.adUnitId,
                holder.adUnit.mediationName
            )
        }

        override fun onAdDismissedFullScreenContent() {
            // Closing is passed to the callback without reporting to AdMobHelper.
            callback.onAdClosed()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            callback.onAdFailedToShow(adError.message)
        }
    }
}
