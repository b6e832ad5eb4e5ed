/*
 * Loads an AdMob interstitial for adUnit.value with a plain AdRequest. A failure forwards the SDK
 * message to onError. A success records the mediation adapter name on adUnit and passes a
 * GmsInterstitialAd wrapper to onLoaded.
 */
package ads.admob

import android.app.Activity
import ad.adapter.AdMobHelper
import ads.interstitial.GmsInterstitialAd
import valvabex.AdUnitListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.kk.valtara.config.AdUnit

class AdMobInterstitialLoader(
    oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener
) : AdMobLoader(oid, adUnit, adUnitListener) {

    override fun requestAd(activity: Activity) {
        val request = AdRequest.Builder().build()

        InterstitialAd.load(
            activity.applicationContext, adUnit.value, request,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    onError(adError.message)
                }

                override fun onAdLoaded(ad: InterstitialAd) {

                    // Written before onLoaded, so anything reading the shared adUnit during that
                    // callback sees which mediation adapter filled the request.
                    adUnit.mediationName =
                        AdMobHelper.removeMediationPrefix(ad.getResponseInfo().mediationAdapterClassName)

                    onLoaded(GmsInterstitialAd(ad, oid, adUnit))
                }
            })
    }
}
