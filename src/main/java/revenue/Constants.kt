package revenue

import com.applovin.mediation.MaxAdRevenueListener

object Constants {
    /**
     * The revenue listener a MAX interstitial holds while it loads. Nothing is paid before the ad
     * shows, and AppLovinInterstitialAdapter sets its own listener before showing it.
     */
    @JvmField
    val sdkKeyUnity = MaxAdRevenueListener { }
}
