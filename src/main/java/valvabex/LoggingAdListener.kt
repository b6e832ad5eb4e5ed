/*
 * Implements AdListener2 as a stateless singleton that turns each event into one log line: the
 * oid, then the event name, then the error message where there is one. Each method checks
 * ValtaRaLog.debugEnabled before building the text, so nothing is built or logged when it is off.
 * The level depends on the event: verbose for load start and load, debug for show and close, info
 * for reward, and warning for both errors.
 */
package valvabex

import android.util.Log
import app.ads.base.BaseBannerAd
import app.ads.config2.ValtaRaLog

/**
 * Writes each ad event to the log when debug logging is enabled.
 */
object LoggingAdListener : AdListener2 {

    override fun onRewardEarned(oid: String) {
        if(ValtaRaLog.debugEnabled) {
            // For oid "a1" this builds "a1 onRewardEarned".
            val msg = StringBuilder()
                .append(oid)
                .append(" onRewardEarned")
                .toString()
            Log.i(ValtaRaLog.TAG, msg)
        }
    }

    override fun onAdClosed(oid: String) {
        if(ValtaRaLog.debugEnabled) {
            val msg = StringBuilder()
                .append(oid).append(" onAdClosed")
                .toString()
            Log.d(ValtaRaLog.TAG, msg)
        }
    }

    override fun onAdLoadStarted(oid: String) {
        if(ValtaRaLog.debugEnabled) {
            val msg = StringBuilder()
                .append(oid).append(" onAdLoadStarted")
                .toString()
            Log.v(ValtaRaLog.TAG, msg)
        }
    }

    override fun onAdLoaded(oid: String) {
        if(ValtaRaLog.debugEnabled) {
            val msg = StringBuilder()
                .append(oid).append(" onAdLoaded")
                .toString()
            Log.v(ValtaRaLog.TAG, msg)
        }
    }

    /**
     * This overrides the empty default in AdListener2, so load errors reach the log.
     */
    override fun onAdLoadError(oid: String, errorMsg: String) {
        if(ValtaRaLog.debugEnabled) {
            val msg = StringBuilder()
                .append(oid).append(" onAdLoadError $errorMsg")
                .toString()
            Log.w(ValtaRaLog.TAG, msg)
        }
    }

    override fun onAdShowed(oid: String) {
        if(ValtaRaLog.debugEnabled) {
            val msg = StringBuilder()
                .append(oid).append(" onAdShowed")
                .toString()
            Log.d(ValtaRaLog.TAG, msg)
        }
    }

    override fun onAdFailedToShow(oid: String, errorMsg: String) {
        if(ValtaRaLog.debugEnabled) {
            val msg = StringBuilder()
                .append(oid).append(" onAdFailedToShow $errorMsg")
                .toString()
            Log.w(ValtaRaLog.TAG, msg)
        }
    }

    /**
     * Banner events are ignored, so nothing is logged for them.
     */
    override fun onAdEvent(ad: BaseBannerAd?) {
    }

}
