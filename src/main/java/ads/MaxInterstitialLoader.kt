/*
 * Loads an AppLovin interstitial after MaxAdLoader.load has passed its checks and marked the unit
 * as loading. requestAd builds the ad and attaches a listener before loadAd starts the request. On
 * failure the listener calls this loader's onError, which also unmarks the unit. On success it
 * hands the ad, wrapped in an AppLovinInterstitialAdapter with the oid and unit, to onLoaded.
 */
package ads

import android.app.Activity
import valvabex.AdUnitListener
import app.ads.MaxRewardedListener
import app.ads.applovin.AppLovinInterstitialAdapter
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.kk.valtara.config.AdUnit
import revenue.Constants

internal class MaxInterstitialLoader(oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener): MaxAdLoader(oid, adUnit, adUnitListener) {

    override fun requestAd(activity: Activity) {
        val interstitialAd = MaxInterstitialAd(adUnit.value, activity)

        interstitialAd.setListener(object : MaxRewardedListener(oid) {
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                super.onAdLoadFailed(adUnitId, error)
                this@MaxInterstitialLoader.onError(error.message ?: "")
            }
            override fun onAdLoaded(ad: MaxAd) {
                super.onAdLoaded(ad)
                onLoaded(
                    AppLovinInterstitialAdapter(
                        interstitialAd,
                        oid, adUnit
                    )
                )
            }
        })

        interstitialAd.setRevenueListener(Constants.sdkKeyUnity)

        interstitialAd.loadAd()
    }

    companion object {
        const val adType = 0
    }
}
