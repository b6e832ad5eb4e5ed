package app.ads.callback

/**
 * Load outcome callbacks keyed by oid; content may be null.
 */
interface AdEventCallback {
    fun notifyLoaded(oid: String, content: String?)
    fun notifyFailed(oid: String, content: String?)
}
