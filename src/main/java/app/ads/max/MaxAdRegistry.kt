package app.ads.max

import app.nativead2.ControllerProvider
import app.subscribe.listener.ResultCallback
import com.applovin.mediation.MaxAd

/**
 * Registry for max ad resources and listeners
 */
object MaxAdRegistry {
    // ad oid, controller provider, only support native ad
    val nativeAdOptions = HashMap<String, ControllerProvider>()

    // ad callback
    var callback: ((oid: String, ad: MaxAd) -> Unit)? = null

    // ad loading listener
    var loader: ResultCallback? = null

    /**
     * Does nothing while no callback is set; each new MaxAdFactory replaces it.
     */
    fun dispatchAd(oid: String, ad: MaxAd) {
        callback?.invoke(oid, ad)
    }
}
