/*
 * Wraps a rewarded ad so that showing it reports events to an AdCallback and to AdMobHelper. show
 * attaches the full-screen callback, paid-event listener and reward listener, then shows the ad.
 * Reports use resolveOid, so an oid set through setDelegateOid replaces the constructor's oid.
 */
package rewardedads

import app.ads.base.FullScreenAd
import valvabex.AdCallback
import app.dispatch2.ListenerAdapter2
import ad.adapter.AdMobHelper
import adrewards.RewardListener
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.kk.valtara.config.AdUnit

class RewardedAdHolder(
    val rewardedAd: RewardedAd,
    oid: String,
    adUnit: AdUnit
) : FullScreenAd(rewardedAd, oid, adUnit) {

    internal var delegateOid: String? = null

    override fun show(activity: Activity, callback: AdCallback) {
        // All listeners are attached before show so that no early event is missed.
        rewardedAd.fullScreenContentCallback = RewardedAdCallback(callback, this)
        rewardedAd.onPaidEventListener = ListenerAdapter2(this, 4)
        rewardedAd.show(activity, RewardListener(callback, this, 2))
    }

    /**
     * This returns oid while delegateOid is null, otherwise delegateOid.
     */
    fun resolveOid(): String = delegateOid?: oid
    
    class RewardedAdCallback(private val callback: AdCallback, private val holder: RewardedAdHolder) : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            callback.onAdShowed()
            AdMobHelper.notifyShown(
                holder.resolveOid(),
                holder.rewardedAd.adUnitId,
                holder.adUnit.mediationName
            )
        }

        /**
         * Dismissal only tells the callback; nothing is reported to AdMobHelper.
         */
        override fun onAdDismissedFullScreenContent() {
            callback.onAdClosed()

        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Only the error message is passed on.
            callback.onAdFailedToShow(adError.message)
        }
    }

    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }

}
