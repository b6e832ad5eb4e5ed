/*
 * Gives MAX ad views a shared listener base in which every callback hands ValtaRaLog.d a message
 * built from the oid tag, "Max" and the callback name. Subclasses may extend only onAdLoadFailed
 * and onAdLoaded; the other six callbacks are final, so their handling cannot change.
 */
package app.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

import app.ads.config2.ValtaRaLog

abstract class MaxAdListener(val oid: String) : MaxAdViewAdListener {

    /**
     * Open for subclasses; an override that calls super keeps this message.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        ValtaRaLog.d { "$oid, Max, onAdLoadFailed" }
    }

    override fun onAdLoaded(ad: MaxAd) {
        ValtaRaLog.d { "$oid, Max, onAdLoaded" }
    }

    final override fun onAdClicked(ad: MaxAd) {
        ValtaRaLog.d { "$oid, Max, onAdClicked" }
    }

    final override fun onAdCollapsed(ad: MaxAd) {
        ValtaRaLog.d { "$oid, Max, onAdCollapsed" }
    }

    final override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        ValtaRaLog.d { "$oid, Max, onAdDisplayFailed" }
    }

    final override fun onAdDisplayed(ad: MaxAd) {
        ValtaRaLog.d { "$oid, Max, onAdDisplayed" }
    }

    final override fun onAdExpanded(ad: MaxAd) {
        ValtaRaLog.d { "$oid, Max, onAdExpanded" }
    }

    final override fun onAdHidden(ad: MaxAd) {
        ValtaRaLog.d { "$oid, Max, onAdHidden" }
    }
}
