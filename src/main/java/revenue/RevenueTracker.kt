package revenue

import app.ads.applovin.AppLovinInterstitialAdapter
import app.ads.max.MaxAdRegistry
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

/**
 * Hands the revenue of a shown MAX ad to MaxAdRegistry under the ad's oid (its delegate oid when
 * set). Kind 2, the one the code uses, is a MAX interstitial.
 */
class RevenueTracker(private val target: Any, private val kind: Int) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        val interstitial = target as AppLovinInterstitialAdapter
        MaxAdRegistry.dispatchAd(interstitial.delegateOid ?: interstitial.oid, ad)
    }
}
