/*
 * Requests one AppLovin banner through the shared MaxAdLoader flow. MaxAdLoader.load checks SDK
 * readiness, marks the unit in AdLoadTracker, then calls requestAd here, which creates the view
 * and attaches a BannerListener. The listener reports the outcome to this loader, whose onError or
 * onLoaded clears the unit from AdLoadTracker again.
 */
package ads

import android.app.Activity
import app.ads.MaxAdListener
import app.ads.max2.MaxBannerAd
import valvabex.AdUnitListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.kk.valtara.config.AdUnit

internal class MaxBannerLoader(oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener): MaxAdLoader(oid, adUnit, adUnitListener) {

    override fun requestAd(activity: Activity) {

        val adView = MaxAdView(adUnit.value, MaxAdFormat.BANNER, activity.applicationContext)
        adView.setListener(BannerListener(adView, this, oid))
        adView.loadAd()
        adView.stopAutoRefresh()

    }

    class BannerListener(private val adView: MaxAdView, val loader: MaxBannerLoader, oid: String): MaxAdListener(oid) {
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            super.onAdLoadFailed(adUnitId, error)
            // The listener is detached on either outcome, so later callbacks from this view can no
            // longer reach the loader.
            adView.setListener(null)
            loader.onError(error.message ?: "")
        }

        override fun onAdLoaded(ad: MaxAd) {
            super.onAdLoaded(ad)
            adView.setListener(null)

            loader.onLoaded(MaxBannerAd(adView, oid, loader.adUnit))
        }
    }
}
