package app.ads.callback

/**
 * Rewarded ad events (shown, reward earned) keyed by oid; content may be null.
 */
interface AdEventCallback {
    fun notifyShown(oid: String, content: String?)
    fun notifyRewarded(oid: String, content: String?)
}
