/*
 * Loads an AppLovin MREC view through the MaxAdLoader flow in the same way as the banner loader.
 * requestAd creates the view, attaches an MrecListener and starts loading. The listener then
 * detaches itself and hands either a MaxBannerAd or an error back to this loader, which unmarks
 * the unit in AdLoadTracker.
 */
package ads

import android.app.Activity
import android.view.View
import valvabex.AdUnitListener
import app.ads.MaxAdListener
import app.ads.max2.MaxBannerAd
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.kk.valtara.config.AdUnit

internal class MrecAd(oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener): MaxAdLoader(oid, adUnit, adUnitListener) {

    override fun requestAd(activity: Activity) {
        val adView = MaxAdView(adUnit.value, MaxAdFormat.MREC, activity.applicationContext)
        adView.setListener(MrecListener(adView, this, oid))
        adView.loadAd()
        // The view is hidden with GONE and stays that way when it is wrapped in the MaxBannerAd.
        adView.visibility = View.GONE
        adView.stopAutoRefresh()
    }

    class MrecListener(private val adView: MaxAdView, val loader: MrecAd, oid: String): MaxAdListener(oid) {
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            super.onAdLoadFailed(adUnitId, error)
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
