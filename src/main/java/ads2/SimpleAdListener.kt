package ads2

import app.ads.base.BaseBannerAd
import valvabex.AdListener2

/** An AdListener2 that does nothing, for listeners that take only some events; onAdReady is told when the ad has paid its reward. */
open class SimpleAdListener : AdListener2 {
    open fun onAdReady(oid: String) {}

    override fun onAdLoaded(oid: String) {}
    override fun onAdLoadStarted(oid: String) {}
    override fun onAdClosed(oid: String) {}
    override fun onAdShowed(oid: String) {}
    override fun onRewardEarned(oid: String) = onAdReady(oid)
    override fun onAdEvent(event: BaseBannerAd?) {}
}
