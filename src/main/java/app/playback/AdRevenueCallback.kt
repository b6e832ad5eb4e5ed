package app.playback

import app.ads.topon.TopOnInterstitialAd
import app.topon.TopOnConfig
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdRevenueListener

/**
 * Hands the revenue of a shown TopOn interstitial to TopOnConfig under the ad's oid (its delegate
 * oid when set).
 */
class AdRevenueCallback(private val ad: TopOnInterstitialAd) : ATAdRevenueListener {
    override fun onAdRevenuePaid(info: ATAdInfo?) {
        TopOnConfig.notifyRevenue(ad.delegateOid ?: ad.oid, info)
    }
}
