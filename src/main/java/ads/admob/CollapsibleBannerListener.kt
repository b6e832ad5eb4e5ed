/*
 * Relays a collapsible banner AdView's load events to AdMobBannerLoader. Failures pass the SDK
 * message to onError, and a successful load is wrapped in AdmobAdView for onLoaded.
 */
package ads.admob

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import ad.adapter.AdMobHelper
import app.admob.AdmobAdView
import com.kk.valtara.config.BannerExtra

class CollapsibleBannerListener
/**
 * banner listener
 *
 * @param loader   loader
 * @param adView   adView
 * @param _extra   extra
 */
    (
    private val loader: AdMobBannerLoader,
    private val adView: AdView,
    _extra: BannerExtra
) :

    AdListener() {
    private var loaded = false
    override fun onAdFailedToLoad(adError: LoadAdError) {
        loader.onError(adError.message)
    }

    override fun onAdLoaded() {
        // The loaded flag lets only the first onAdLoaded reach the loader, so one AdView yields
        // one AdmobAdView.
        if (loaded) {
            return
        }
        loaded = true
        loader.adUnit.mediationName =
            AdMobHelper.removeMediationPrefix(adView.getResponseInfo()?.mediationAdapterClassName)
        loader.onLoaded(AdmobAdView(adView, loader.oid, loader.adUnit))
    }
}
