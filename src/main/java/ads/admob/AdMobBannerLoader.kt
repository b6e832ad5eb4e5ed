/*
 * Builds a hidden AdMob banner AdView for adUnit.value and picks a collapsible or a standard
 * request from the unit's bannerExtra. The view is handed to a listener that reports load results
 * back to this loader. That listener, not this class, calls onLoaded or onError once the SDK
 * answers.
 */
package ads.admob

import android.app.Activity
import android.os.Bundle
import android.view.View
import ad.adapter.AdMobHelper
import valvabex.AdUnitListener
import app.ads.config2.ValtaRaLog
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.kk.valtara.config.AdUnit
import com.kk.valtara.config.BannerExtra

class AdMobBannerLoader(
    oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener
) : AdMobLoader(oid, adUnit, adUnitListener) {

    override fun requestAd(activity: Activity) {
        // Units without bannerExtra fall back to BannerExtra(0, 0). Only a bannerType of exactly 1
        // takes the collapsible path below, and every other value takes the standard one.
        val extra = adUnit.bannerExtra ?: BannerExtra(0, 0)
        val bannerType = extra.bannerType

        ValtaRaLog.i { "AdMobBannerLoader: extra: $extra" }

        // banner type 1 is the collapsible banner
        if (bannerType == 1) {
            ValtaRaLog.i { "AdMobBannerLoader: loadCollapsible: extra: $extra" }
            val context = activity.applicationContext
            val adView = AdView(activity)
            adView.setAdSize(AdMobHelper.getBannerSize(context))
            adView.adUnitId = adUnit.value
            // The view starts GONE, and this loader never makes it visible.
            adView.visibility = View.GONE

            val extras = Bundle()
            // The collapsible position, taken from extra.keyOrientation, is sent to the AdMob
            // adapter as the "collapsible" network extra.
            extras.putString("collapsible", extra.keyOrientation)
            adView.adListener = CollapsibleBannerListener(this, adView, extra)
            val request = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
            adView.loadAd(request)
            return
        }

        val context = activity.applicationContext
        val adView = AdView(context)
        adView.setAdSize(AdMobHelper.getBannerSize(context))
        adView.adUnitId = adUnit.value
        adView.visibility = View.GONE
        adView.adListener = BannerListener(this, adView)
        val request = AdRequest.Builder().build()
        adView.loadAd(request)
    }
}
