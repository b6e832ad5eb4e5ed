/*
 * Shows an interstitial that a loader already loaded, and reports show-time events to the caller's
 * AdCallback. show first attaches event and revenue listeners to the stored instance, then enters
 * the ad scenario, then displays the ad if it is ready and otherwise fails at once. Only close,
 * show and video-error events reach the callback; the rest are logged when debug logging is on.
 */
package app.ads.topon

import android.app.Activity
import android.util.Log
import valvabex.AdCallback
import app.ads.base.FullScreenAd
import app.ads.config2.ValtaRaLog
import app.playback.AdRevenueCallback
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.kk.valtara.config.AdUnit

/**
 * Wraps the ATInterstitial instance that the loader loaded. show sets a new listener on that
 * instance, so show-time events reach this call's callback.
 */
class TopOnInterstitialAd(
    val interstitialAd: ATInterstitial,
    oid: String,
    adUnit: AdUnit
) : FullScreenAd(interstitialAd, oid, adUnit) {

    /**
     * Holds the value passed to setDelegateOid and stays null until that call.
     */
    internal var delegateOid: String? = null

    override fun show(activity: Activity, callback: AdCallback) {
        // Attached again on every show call, so events go to the callback of the most recent call.
        interstitialAd.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
                if (ValtaRaLog.debugEnabled)
                    Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialAd: onInterstitialAdClicked() $adInfo")
            }

            override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                if (ValtaRaLog.debugEnabled)
                    Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialAd: onInterstitialAdClose() $adInfo")
                // Close is the event that tells the callback the ad has left the screen.
                callback.onAdClosed()
            }

            override fun onInterstitialAdLoadFail(adError: AdError?) {
                if (ValtaRaLog.debugEnabled)
                    Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialAd: onInterstitialAdLoadFail() error = ${adError?.printStackTrace()}")
            }

            override fun onInterstitialAdLoaded() {
                if (ValtaRaLog.debugEnabled)
                    Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialAd: onInterstitialAdLoaded() ")
            }

            override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                if (ValtaRaLog.debugEnabled)
                    Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialAd: onInterstitialAdShow() $adInfo")
                // Show start is reported here, not at video start.
                callback.onAdShowed()
            }

            override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
                if (ValtaRaLog.debugEnabled)
                    Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialAd: onInterstitialAdVideoEnd() $adInfo")
            }

            override fun onInterstitialAdVideoError(adError: AdError?) {
                if (ValtaRaLog.debugEnabled)
                    Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialAd: onInterstitialAdVideoError() ${adError?.printStackTrace()}")
                // A null error or a null platformMSG gives an empty message, so the callback is
                // still called.
                callback.onAdFailedToShow(adError?.platformMSG ?: "")
            }

            override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {
                if (ValtaRaLog.debugEnabled)
                    Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialAd: onInterstitialAdVideoStart() $adInfo")
            }
        })

        // The revenue callback gets this wrapper, which ties revenue events to this ad and its
        // adUnit.
        interstitialAd.setAdRevenueListener(AdRevenueCallback(this))

        val placementId = adUnit.value
        val scenarioId = adUnit.scenarioId

        if (ValtaRaLog.debugEnabled)
            Log.i(ValtaRaLog.TAG, "$oid, TopOnInterstitialAd: show() placementId: $placementId , scenarioId: $scenarioId")
        // The scenario entry happens before the readiness check, so it is recorded even when the
        // ad then fails to show.
        ATInterstitial.entryAdScenario(placementId, scenarioId)
        if (interstitialAd.isAdReady) {
            // The same scenarioId goes into the show config, which ties the display to the
            // scenario entered above.
            val config = ATShowConfig.Builder().scenarioId(scenarioId).build()
            interstitialAd.show(activity, config)
        } else {
            // A not-ready ad fails during the show call itself, and no listener event is involved.
            callback.onAdFailedToShow("ad not ready")
        }
    }

    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }
}
