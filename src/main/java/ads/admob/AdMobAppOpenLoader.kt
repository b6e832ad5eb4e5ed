/*
 * Loads a portrait AdMob app open ad for the unit id in adUnit.value and reports the outcome
 * through the BaseAdLoader callbacks. On failure the SDK error message goes to onError. On success
 * the ad is wrapped in AppOpenAdWrapper and passed to onLoaded.
 */
package ads.admob

import android.app.Activity
import ad.adapter.AdMobHelper
import ads.appopen.AppOpenAdWrapper
import valvabex.AdUnitListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.kk.valtara.config.AdUnit

class AdMobAppOpenLoader(
    oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener
) : AdMobLoader(oid, adUnit, adUnitListener) {

    override fun requestAd(activity: Activity) {
        val request = AdRequest.Builder().build()

        AppOpenAd.load(
            activity.applicationContext, adUnit.value,
            request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    onError(adError.message)
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    // Set before onLoaded, so the wrapper, which shares this adUnit, already
                    // carries the name of the mediation adapter that filled the request.
                    adUnit.mediationName =
                        AdMobHelper.removeMediationPrefix(ad.responseInfo.mediationAdapterClassName)
                    onLoaded(AppOpenAdWrapper(ad, oid, adUnit))
                }
            })
    }
}
