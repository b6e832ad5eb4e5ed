/*
 * Connects the AdMob network to the AdProvider interface. Building an instance copies the options
 * into the shared AdMobHelper singleton, and the two factory methods then choose an object for
 * each ad unit. createAdWrapper maps each of six formats to its own loader and uses
 * UnsupportedAdLoader for any other format. createLoader returns a NativeAdShower for every listed
 * format and null otherwise.
 */
package ad.adapter

import ad.display.AdViewController
import valvabex.AdUnitListener
import ads.admob.AdMobAppOpenLoader
import ads.admob.AdMobBannerLoader
import ads.admob.AdMobInterstitialLoader
import ads.admob.AdMobNativeLoader
import ads.admob.AdMobRewardedInterstitialLoader
import ads.admob.AdMobRewardedLoader
import ads.loader.UnsupportedAdLoader
import ads.loader.AdLoader
import ads.provider.AdProvider
import app.nativead.NativeAdShower
import com.kk.valtara.config.AdUnit
import app.ads.model.AdFormat

class AdMobAdapter2(
    options: AdMobOptions
) : AdProvider {

    private val networkName: String = "AdMob"

    override fun getName(): String = networkName

    /**
     * This runs once per instance and overwrites the global AdMobHelper state, so the adapter
     * built last wins. The cache is cleared before putAll so that keys from earlier options do not
     * survive.
     */
    init {
        options.nativeAdOptions?.let {
            AdMobHelper.adUnitCache.clear()
            AdMobHelper.adUnitCache.putAll(it)
        }
        AdMobHelper.paidEventListener = options.paidListener
        AdMobHelper.eventTracker = options.eventTracker
    }

    override fun createLoader(
        oid: String,
        unit: AdUnit,
        listener: AdUnitListener
    ): AdViewController? {
        // Formats missing from supportedFormats give null, which lets the caller tell an
        // unsupported unit apart from a valid one.
        if (!supportedFormats.contains(unit.format)) {
            return null
        }
        return NativeAdShower(oid, unit, listener)
    }

    companion object {
        /**
         * These are the same six formats the when in createAdWrapper handles by name, so editing
         * one list means editing the other.
         */
        val supportedFormats = listOf(AdFormat.APP_OPEN, AdFormat.INTERSTITIAL, AdFormat.REWARDED_VIDEO, AdFormat.REWARDED_INTERSTITIAL, AdFormat.NATIVE, AdFormat.BANNER)
    }

    override fun createAdWrapper(
        oid: String,
        unit: AdUnit,
        listener: AdUnitListener
    ): AdLoader {
        // A format not matched below gets an UnsupportedAdLoader tagged with the network name
        // instead of null, so callers always receive a loader.
        return when (unit.format) {
            AdFormat.INTERSTITIAL -> AdMobInterstitialLoader(oid, unit, listener)
            AdFormat.REWARDED_VIDEO -> AdMobRewardedLoader(oid, unit, listener)
            AdFormat.APP_OPEN -> AdMobAppOpenLoader(oid, unit, listener)
            AdFormat.REWARDED_INTERSTITIAL -> AdMobRewardedInterstitialLoader(oid, unit, listener)
            AdFormat.NATIVE -> AdMobNativeLoader(oid, unit, listener)
            AdFormat.BANNER -> AdMobBannerLoader(oid, unit, listener)
            else -> UnsupportedAdLoader(networkName, oid, unit, listener)
        }
    }
}
