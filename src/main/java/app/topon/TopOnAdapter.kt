/*
 * Builds TopOn ad objects for the provider layer. Constructing it copies the native binding
 * options, revenue listener and reward listener into the shared TopOnConfig object, so the last
 * adapter built sets them for all code reading TopOnConfig. createAdWrapper picks a loader by the
 * unit's format, and createLoader always returns a TopOnNativeAd that renders or shows loaded ads.
 */
package app.topon

import valvabex.AdUnitListener
import app.ads.config2.ValtaRaLog
import ads.topon.TopOnBannerLoader
import com.kk.valtara.config.AdUnit
import ad.display.AdViewController
import app.fullscreenad.FullScreenAdShower
import app.ads.topon.TopOnInterstitialLoader
import ads.loader.AdLoader
import ads.loader.UnsupportedAdLoader
import app.nativead.shower.TopOnNativeAdLoader
import ads.provider.AdProvider
import ads.topon.reward.TopOnRewardVideoLoader
import app.ads.model.AdFormat

class TopOnAdapter(topOnOptions: TopOnOptions) : AdProvider {

    init {
        // Initialize Options
        topOnOptions.options?.let {
            TopOnConfig.options.clear()
            TopOnConfig.options.putAll(it)
        }

        // Initialize Revenue Listener
        TopOnConfig.onRevenueListener = topOnOptions.onRevenueListener

        // Initialize Reward Listener
        TopOnConfig.rewardEventListener = topOnOptions.rewardEventListener
    }

    override fun getName(): String {
        return "TopOn"
    }

    override fun createAdWrapper(oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener): AdLoader {
        val adFormat = adUnit.format
        ValtaRaLog.i { "TopOn-Source: adLoader() oid = $oid , adFormat = $adFormat , adUnitListener = $adUnitListener" }
        // App-open units use FullScreenAdShower; any format without a case, including a new
        // AdFormat value, gets an UnsupportedAdLoader tagged "TopOn".
        return when (adFormat) {
            AdFormat.INTERSTITIAL -> TopOnInterstitialLoader(oid, adUnit, adUnitListener)
            AdFormat.REWARDED_VIDEO -> TopOnRewardVideoLoader(oid, adUnit, adUnitListener)
            AdFormat.NATIVE -> TopOnNativeAdLoader(oid, adUnit, adUnitListener)
            AdFormat.APP_OPEN -> FullScreenAdShower(oid, adUnit, adUnitListener)
            AdFormat.BANNER -> TopOnBannerLoader(oid, adUnit, adUnitListener)
            else ->UnsupportedAdLoader("TopOn", oid, adUnit, adUnitListener)
        }
    }

    override fun createLoader(oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener): AdViewController {
        return TopOnNativeAd(oid, adUnit, adUnitListener)
    }
}
