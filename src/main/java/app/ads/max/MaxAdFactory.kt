/*
 * Supplies AppLovin MAX ads. Construction copies the options into the shared MaxAdRegistry, and
 * the two create methods map an AdUnit's format to a presenter or to a loader for that format.
 * Each construction overwrites the registry state, so the last factory built replaces earlier
 * settings.
 */
package app.ads.max

import ads.MaxBannerLoader
import ads.MaxInterstitialLoader
import ads.MrecAd
import ads.MaxNativeLoader
import ads.MaxRewardedLoader
import ads.loader.AdLoader
import ads.loader.UnsupportedAdLoader
import ads.provider.AdProvider
import valvabex.AdUnitListener
import ad.display.AdViewController
import app.rewardad.RewardAdPresenter
import com.kk.valtara.config.AdUnit
import app.ads.model.AdFormat

/**
 * AppLovin MAX SDK Support
 */
class MaxAdFactory(options: MaxAdOptions) : AdProvider {

    /**
     * The same name is returned by getName and passed to UnsupportedAdLoader.
     */
    private val adUnitId = "MAX"

    companion object {
        /**
         * The raw format 7 is listed next to the named constants; createAdWrapper maps it to
         * MrecAd.
         */
        val SUPPORTED_FORMATS = listOf(AdFormat.INTERSTITIAL, AdFormat.REWARDED_VIDEO, AdFormat.NATIVE, AdFormat.BANNER, 7)
    }

    init {
        // initialize data and listener
        options.maxNativeAdOptions?.let {
            // The native options are replaced rather than merged: old oids that are absent from
            // the new map are removed.
            MaxAdRegistry.nativeAdOptions.apply {
                clear()
                putAll(it)
            }
        }
        // Both fields are assigned even when null, which clears any earlier callback or loader.
        MaxAdRegistry.callback = options.adCallback
        MaxAdRegistry.loader = options.adLoader
    }

    /**
     * Creates a [RewardAdPresenter] for the supported formats, null otherwise.
     */
    override fun createLoader(
        oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener
    ): AdViewController? {
        // Every supported format gets the same presenter type; any other format yields null.
        return when (adUnit.format) {
            in SUPPORTED_FORMATS -> RewardAdPresenter(
                oid, adUnit, adUnitListener
            )

            else -> {
                null
            }
        }
    }

    /**
     * MAX ad wrapper, creates [MaxInterstitialLoader], [MaxRewardedLoader], [MaxNativeLoader], [MaxBannerLoader], [MrecAd].
     */
    override fun createAdWrapper(
        oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener
    ): AdLoader {
        // A format with no match falls back to UnsupportedAdLoader, which is given the provider
        // name.
        return when (adUnit.format) {
            AdFormat.INTERSTITIAL -> MaxInterstitialLoader(oid, adUnit, adUnitListener)
            AdFormat.REWARDED_VIDEO -> MaxRewardedLoader(oid, adUnit, adUnitListener)
            AdFormat.NATIVE -> MaxNativeLoader(oid, adUnit, adUnitListener)
            AdFormat.BANNER -> MaxBannerLoader(oid, adUnit, adUnitListener)
            7 -> MrecAd(oid, adUnit, adUnitListener)
            else -> UnsupportedAdLoader(adUnitId, oid, adUnit, adUnitListener)
        }
    }

    override fun getName(): String = adUnitId
}
