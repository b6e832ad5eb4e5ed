/*
 * Loads a TopOn interstitial for one placement and hands it to the base loader wrapped as a
 * TopOnInterstitialAd. load creates an ATInterstitial, keeps it in a field, attaches the shared
 * listener and starts the load. On the loaded event the listener wraps the stored instance and
 * calls onLoaded; on the load-fail event it calls onError with the platform message. Its other
 * events are only logged.
 */
package app.ads.topon

import android.app.Activity
import android.util.Log
import valvabex.AdUnitListener
import app.ads.config2.ValtaRaLog
import app.topon.TopOnLoader
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.kk.valtara.config.AdUnit

class TopOnInterstitialLoader(
    oid: String,
    adUnit: AdUnit,
    adUnitListener: AdUnitListener
) : TopOnLoader(oid, adUnit, adUnitListener) {

    /**
     * Null until load runs; the loaded callback reads this field instead of capturing the
     * instance.
     */
    private var interstitialAd: ATInterstitial? = null

    /**
     * One listener object serves every instance this loader creates.
     */
    private val listener : com.anythink.interstitial.api.ATInterstitialListener = object :
        ATInterstitialListener {
        override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
            if (ValtaRaLog.debugEnabled)
                Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialLoader: onInterstitialAdClicked() $adInfo")
        }

        override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
            if (ValtaRaLog.debugEnabled)
                Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialLoader: onInterstitialAdClose() $adInfo")
        }

        override fun onInterstitialAdLoadFail(adError: AdError?) {
            if (ValtaRaLog.debugEnabled)
                Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialLoader: onInterstitialAdLoadFail() error = ${adError?.printStackTrace()}")
            // A missing error or message is passed on as an empty string.
            onError(adError?.platformMSG ?: "")
        }

        override fun onInterstitialAdLoaded() {
            if (ValtaRaLog.debugEnabled)
                Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialLoader: onInterstitialAdLoaded() ")
            // Wraps whatever instance the field holds when the event arrives; if the field is
            // null, nothing is reported.
            interstitialAd?.let { onLoaded(TopOnInterstitialAd(it, oid, adUnit)) }
        }

        override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
            if (ValtaRaLog.debugEnabled)
                Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialLoader: onInterstitialAdShow() $adInfo")
        }

        override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
            if (ValtaRaLog.debugEnabled)
                Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialLoader: onInterstitialAdVideoEnd() $adInfo")
        }

        override fun onInterstitialAdVideoError(adError: AdError?) {
            if (ValtaRaLog.debugEnabled)
                Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialLoader: onInterstitialAdVideoError() ${adError?.printStackTrace()}")
        }

        override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {
            if (ValtaRaLog.debugEnabled)
                Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialLoader: onInterstitialAdVideoStart() $adInfo")
        }
    }

    override fun load(activity: Activity) {
        // super.load runs before the ad is created. Each call builds a new ATInterstitial and
        // overwrites the stored one.
        super.load(activity)
        // Stored before loading so a synchronous load callback can see it
        val interstitial = ATInterstitial(activity, placementId)
        // A later load call replaces this value, so the loaded callback reads the newest instance.
        interstitialAd = interstitial
        interstitial.setAdListener(listener)
        interstitial.load()
    }


}
