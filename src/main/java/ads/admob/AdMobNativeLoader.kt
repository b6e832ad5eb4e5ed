/*
 * Requests an AdMob native ad whose video and image options come from AdMobHelper's settings for
 * the unit's style. Failures arrive through an AdListener and go to onError. A loaded native ad
 * goes to a CallbackAdapter built around this loader, so this class itself never calls onLoaded.
 */
package ads.admob

import android.app.Activity
import ad.adapter.AdMobHelper
import valvabex.AdUnitListener
import app.ads.config2.ValtaRaLog
import app.callbacks3.CallbackAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.kk.valtara.config.AdUnit

class AdMobNativeLoader(
    oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener
) : AdMobLoader(oid, adUnit, adUnitListener) {

    override fun requestAd(activity: Activity) {
        val adStyle = adUnit.style
        val options =
            AdMobHelper.getAdUnitOptions(adStyle)

        ValtaRaLog.i { "AdMobNativeLoader oid = ${oid} , adStyle: $adStyle" }

        // A style with no configured options ends the request here with an error, before any SDK
        // call is made.
        if (options == null) {
            onError("Admob: options must be configured")
            return
        }


        // Unlike the other loaders, the builder takes the activity itself rather than its
        // application context.
        val adLoaderBuilder = AdLoader.Builder(activity, adUnit.value)

        val videoOptions = VideoOptions.Builder().setStartMuted(options.startMuted).build()

        adLoaderBuilder.withNativeAdOptions(
            NativeAdOptions.Builder().setVideoOptions(videoOptions)
                .setReturnUrlsForImageAssets(options.returnUrlsForImageAssets).setMediaAspectRatio(options.mediaAspectRatio).setRequestMultipleImages(options.requestMultipleImages)
                .setAdChoicesPlacement(options.adChoicesPlacement).build()
        )

        adLoaderBuilder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                onError(adError.message)
            }
        })

        // The success path, including any mediationName update, is left to CallbackAdapter, since
        // nothing here sets it.
        adLoaderBuilder.forNativeAd(CallbackAdapter(this))

        val adLoader = adLoaderBuilder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
