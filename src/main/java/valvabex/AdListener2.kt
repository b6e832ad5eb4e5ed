package valvabex

import app.ads.config2.ValtaRaLog

import app.ads.base.BaseBannerAd

/**
 * Receives the load and show events of an ad, identified by its oid.
 */
interface AdListener2 {

    /** **** AdLoader *****/

    fun onAdLoaded(oid : String)

    /**
     * Only the two error callbacks have empty default bodies, so implementers may skip them but
     * must override every other method.
     */
    fun onAdLoadError(oid: String, errorMsg: String) {}

    fun onAdLoadStarted(oid: String)

    /** Livecycle, Show Event****/
    fun onAdClosed(oid: String)
    fun onAdShowed(oid: String)
    fun onAdFailedToShow(oid: String, errorMsg: String) {}

    fun onRewardEarned(oid: String)

    /**
     * The event may be null.
     */
    fun onAdEvent(event : BaseBannerAd?)

    /**
     * What a listener that overrides the error callbacks still reports: the errors are logged when
     * ValtaRa debug logging is on.
     */
    object AdErrorLogger {
        @JvmStatic
        fun logLoadError(oid: String, errorMsg: String) {
            ValtaRaLog.w { "$oid load error: $errorMsg" }
        }

        @JvmStatic
        fun logShowError(oid: String, errorMsg: String) {
            ValtaRaLog.w { "$oid failed to show: $errorMsg" }
        }
    }
}
