/*
 * Wraps a MaxInterstitialAd as a FullScreenAd. show() installs a new listener that forwards
 * display, hide and display-failure events to the given AdCallback. Between display and hide, the
 * listener records the ad unit as shown in RewardAdPresenter. It then attaches a RevenueTracker
 * and calls showAd().
 */
package app.ads.applovin

import android.app.Activity
import app.ads.MaxRewardedListener
import app.ads.base.FullScreenAd
import app.rewardad.RewardAdPresenter
import valvabex.AdCallback
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.kk.valtara.config.AdUnit
import revenue.RevenueTracker

/**
 * AppLovin interstitial ad adapter
 */
class AppLovinInterstitialAdapter(
    private val interstitialAd: MaxInterstitialAd,
    oid: String,
    adUnit: AdUnit
) : FullScreenAd(interstitialAd, oid, adUnit) {
    /**
     * Holds the value passed to setDelegateOid and stays null until that is called.
     */
    internal var delegateOid: String? = null

    override fun show(activity: Activity, callback: AdCallback) {
        // A new listener is set on each call, so events go to the callback of the most recent
        // show().
        interstitialAd.setListener(object : MaxRewardedListener(oid) {
            override fun onAdDisplayed(ad: MaxAd) {
                super.onAdDisplayed(ad)
                RewardAdPresenter.addShownId(adUnit.value)
                callback.onAdShowed()
            }

            override fun onAdHidden(ad: MaxAd) {
                super.onAdHidden(ad)
                RewardAdPresenter.removeShownId(adUnit.value)
                callback.onAdClosed()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                super.onAdDisplayFailed(ad, error)
                // When the error message is null, an empty string is passed on.
                callback.onAdFailedToShow(error.message ?: "")
            }
        })
        interstitialAd.setRevenueListener(RevenueTracker(this, 2))
        // An exception from showAd() is only printed, so the callback hears nothing from this
        // method in that case.
        try {
            interstitialAd.showAd()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }
}
