/*
 * Shows a loaded MAX rewarded ad and relays its lifecycle to an AdCallback. Each show installs a
 * fresh listener that reports display failure, display, close and reward, and marks the ad unit as
 * shown only while it is on screen. It also notifies the registry's loader under the delegate oid
 * when one was set, otherwise under this ad's oid. A revenue listener is attached before showAd.
 */
package rewardad

import valvabex.AdCallback
import android.app.Activity
import app.ads.MaxRewardedListener
import app.ads.base.FullScreenAd
import app.ads.max.MaxAdRegistry
import app.callbacks3.RevenueCallbackAdapter
import app.rewardad.RewardAdPresenter
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.ads.MaxRewardedAd
import com.kk.valtara.config.AdUnit

class MaxRewardedAdShow(
    private val rewardedAd: MaxRewardedAd,
    oid: String,
    adUnit: AdUnit
) : FullScreenAd(rewardedAd, oid, adUnit) {

    /**
     * Set through setDelegateOid before show, so that the registry loader reports under this id
     * instead of oid.
     */
    internal var delegateOid: String? = null

    override fun show(activity: Activity, callback: AdCallback) {

        rewardedAd.setListener(object : MaxRewardedListener(oid) {
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                super.onAdDisplayFailed(ad, error)
                callback.onAdFailedToShow(error.message ?: "")
            }

            override fun onAdDisplayed(ad: MaxAd) {
                super.onAdDisplayed(ad)

                RewardAdPresenter.addShownId(adUnit.value)

                callback.onAdShowed()

                MaxAdRegistry.loader?.onSuccess(delegateOid ?: oid, ad.networkName)
            }

            override fun onAdHidden(ad: MaxAd) {
                super.onAdHidden(ad)

                // Paired with addShownId on display, so the unit counts as shown only between
                // display and hide.
                RewardAdPresenter.removeShownId(adUnit.value)

                callback.onAdClosed()
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                super.onUserRewarded(ad, reward)
                callback.onRewardEarned()

                MaxAdRegistry.loader?.onError(delegateOid ?: oid, ad.networkName)
            }
        })

        rewardedAd.setRevenueListener(RevenueCallbackAdapter(this, 4))

        rewardedAd.showAd()
    }

    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }
}
