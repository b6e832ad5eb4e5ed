/*
 * Gives each AdUnit event a default body that writes one line to the Android log under
 * ValtaRaLog.TAG, but only while ValtaRaLog.debugEnabled is true. Implementers override only the
 * events they act on and inherit logging for the rest.
 */
package valvabex

import android.util.Log
import app.ads.base.CachedAd
import app.ads.config2.ValtaRaLog
import com.kk.valtara.config.AdUnit

/**
 * Receives the events of single [AdUnit]s; by default each event is logged.
 */
interface AdUnitListener {

    //Loader
    fun onAdUnitShowed(oid: String, adUnit: AdUnit) {
        // The flag is checked before the message string is built, so with debug logging off no
        // text is formatted.
        if(ValtaRaLog.debugEnabled) {
            Log.d(ValtaRaLog.TAG, "$oid onAdUnitLoadStarted $adUnit")
        }
    }

    /**
     * Unlike the other callbacks, this one gets a whole CachedAd and reads oid and adUnit from it.
     */
    fun onAdUnitLoaded(ad: CachedAd) {
        if(ValtaRaLog.debugEnabled) {
            Log.d(ValtaRaLog.TAG, "${ad.oid} onAdUnitLoaded ${ad.adUnit}")
        }
    }

    /**
     * Error callbacks log at warning level, the others at debug or info.
     */
    fun onAdUnitFailedToShow(oid: String, adUnit: AdUnit, errorMsg: String) {
        if(ValtaRaLog.debugEnabled) {
            Log.w(ValtaRaLog.TAG, "$oid onAdUnitLoadError $adUnit $errorMsg")
        }
    }

    //Livecycle
    fun onAdUnitRewardEarned(oid: String, adUnit: AdUnit) {
        if(ValtaRaLog.debugEnabled) {
            Log.d(ValtaRaLog.TAG, "$oid onAdUnitShowed $adUnit")
        }
    }

    fun onAdUnitClosed(oid: String, adUnit: AdUnit) {
        if(ValtaRaLog.debugEnabled) {
            Log.d(ValtaRaLog.TAG, "$oid onAdUnitClosed $adUnit")
        }
    }

    fun onAdUnitLoadError(oid: String, adUnit: AdUnit, errorMsg: String) {
        if(ValtaRaLog.debugEnabled) {
            Log.w(ValtaRaLog.TAG, "$oid onAdUnitFailedToShow $adUnit $errorMsg")
        }
    }

    /**
     * Logged at info level.
     */
    fun onAdUnitLoadStarted(oid: String, adUnit: AdUnit) {
        if(ValtaRaLog.debugEnabled) {
            Log.i(ValtaRaLog.TAG, "$oid onAdUnitRewardEarned $adUnit")
        }
    }

}
