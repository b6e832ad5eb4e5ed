/*
 * Relays a standard banner AdView's load events to AdMobBannerLoader and wraps the view in
 * AdmobAdView on success.
 */
package ads.admob

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import ad.adapter.AdMobHelper
import app.admob.AdmobAdView

class BannerListener
internal constructor(
    private val loader: AdMobBannerLoader,
    private val adView: AdView
) : AdListener() {
    private var loaded = false

    override fun onAdFailedToLoad(adError: LoadAdError) {
        loader.onError(adError.message)
    }

    override fun onAdLoaded() {
        // Only the first onAdLoaded is reported, and later ones from the same AdView are dropped.
        // Every failure still reaches onError.
        if (loaded) {
            return
        }
        loaded = true
        loader.adUnit.mediationName =
            AdMobHelper.removeMediationPrefix(adView.getResponseInfo()?.mediationAdapterClassName)

        loader.onLoaded(AdmobAdView(adView, loader.oid, loader.adUnit))
    }
}
