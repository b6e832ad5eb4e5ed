package app.ads.max

import app.nativead2.ControllerProvider
import app.subscribe.listener.ResultCallback
import ads2.RewardCallbacks
import com.applovin.mediation.MaxAd

/**
 * @param maxNativeAdOptions Max native ad options, key:oid, value:[ControllerProvider].
 * @param adCallback Optional.Callback invoked with oid and [MaxAd].
 */
class MaxAdOptions(
    /**
     * Max native ad options, key:oid, value:[ControllerProvider]
     */
    val maxNativeAdOptions: Map<String, ControllerProvider>,
    /**
     * Optional.Callback dispatched through [MaxAdRegistry.dispatchAd]
     */
    val adCallback: ((String, MaxAd) -> Unit)?,
) {
    /**
     * Loader callback handed to [MaxAdRegistry]
     */
    val adLoader: ResultCallback? = RewardCallbacks.appLovinCallback
}
