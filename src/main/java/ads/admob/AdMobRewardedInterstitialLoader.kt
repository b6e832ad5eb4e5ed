/*
 * Loads an AdMob rewarded interstitial for adUnit.value and translates the SDK callbacks into the
 * BaseAdLoader ones. onAdFailedToLoad becomes onError with the SDK message. onAdLoaded becomes
 * onLoaded with a RewardedInterstitialHolder that carries the ad, oid and adUnit.
 */
package ads.admob

import android.app.Activity
import ad.adapter.AdMobHelper
import valvabex.AdUnitListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.kk.valtara.config.AdUnit
import rewardedads.RewardedInterstitialHolder

class AdMobRewardedInterstitialLoader(
    oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener
) : AdMobLoader(oid, adUnit, adUnitListener) {

    override fun requestAd(activity: Activity) {
        val request = AdRequest.Builder().build()

        RewardedInterstitialAd.load(
            activity.applicationContext, adUnit.value, request,
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    onError(adError.message)
                }

                override fun onAdLoaded(ad: RewardedInterstitialAd) {

                    // Recorded on the shared adUnit before onLoaded, so the holder passed on
                    // already reports the mediation adapter that served the ad.
                    adUnit.mediationName =
                        AdMobHelper.removeMediationPrefix(ad.getResponseInfo().mediationAdapterClassName)

                    onLoaded(RewardedInterstitialHolder(ad, oid, adUnit))
                }
            })
    }
}
