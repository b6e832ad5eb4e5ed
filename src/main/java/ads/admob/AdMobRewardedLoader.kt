/*
 * Loads an AdMob rewarded ad for adUnit.value using the application context. Failures pass the SDK
 * message to onError, and a loaded ad is wrapped in RewardedAdHolder and passed to onLoaded.
 */
package ads.admob

import android.app.Activity
import ad.adapter.AdMobHelper
import valvabex.AdUnitListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.kk.valtara.config.AdUnit
import rewardedads.RewardedAdHolder

class AdMobRewardedLoader(
    oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener
) : AdMobLoader(oid, adUnit, adUnitListener) {

    override fun requestAd(activity: Activity) {
        val request = AdRequest.Builder().build()

        RewardedAd.load(
            activity.applicationContext, adUnit.value, request,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    onError(adError.message)
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {

                    // Set ahead of onLoaded so the RewardedAdHolder, which shares this adUnit,
                    // carries the adapter name from the response.
                    adUnit.mediationName =
                        AdMobHelper.removeMediationPrefix(rewardedAd.getResponseInfo().mediationAdapterClassName)

                    onLoaded(RewardedAdHolder(rewardedAd, oid, adUnit))
                }
            })
    }
}
