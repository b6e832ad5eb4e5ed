/*
 * Requests a native ad through the ATNative SDK and reports the outcome to the inherited loader
 * callbacks. load creates the ATNative object, keeps it in adLoader and starts the request. The
 * network listener then either wraps the ready ad in a TopOnNativeAdShower and hands it to
 * onLoaded, or passes an error text to onError.
 */
package app.nativead.shower

import valvabex.AdUnitListener
import android.app.Activity
import android.util.Log
import app.ads.config2.ValtaRaLog.TAG
import app.ads.config2.ValtaRaLog.debugEnabled
import app.topon.TopOnLoader
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.kk.valtara.config.AdUnit

internal class TopOnNativeAdLoader(
    oid: String,
    adUnit: AdUnit,
    adUnitListener: AdUnitListener,
) : TopOnLoader(oid, adUnit, adUnitListener) {

    private var adLoader: ATNative? = null

    private val networkListener = object : ATNativeNetworkListener {
        override fun onNativeAdLoaded() {
            if (debugEnabled) {
                Log.i(TAG, buildString { append("${oid}, TopOnNativeAdLoader: onNativeAdLoaded() ") })
            }

            // If adLoader is still null, the success callback reports nothing. load assigns it
            // before makeAdRequest so that it is set when the callbacks arrive.
            adLoader?.apply {
                ATNative.entryAdScenario(placementId, scenarioId)
                // A loaded ad that is not yet ready is reported as an error rather than being
                // handed on.
                if (checkAdStatus().isReady) {
                    val config = ATShowConfig.Builder().scenarioId(scenarioId).build()
                    onLoaded(TopOnNativeAdShower(getNativeAd(config), oid, adUnit))
                } else {
                    onError("ad not ready")
                }
            }
        }

        override fun onNativeAdLoadFail(adError: AdError?) {
            if (debugEnabled) {
                Log.i(
                    TAG,
                    "$oid, TopOnNativeAdLoader: onNativeAdLoadFail() ${adError?.getFullErrorInfo()}",
                )
            }
            // A null adError yields an empty error message.
            onError(adError?.getPlatformMSG() ?: "")
        }
    }

    override fun load(activity: Activity) {
        super.load(activity)

        ATNative(activity, placementId, networkListener).also {
            adLoader = it
            it.makeAdRequest()
        }
    }
}
