package app.dispatch2

import app.ads.nativead.NativeAdRenderer
import ad.adapter.AdMobHelper
import ads.interstitial.GmsInterstitialAd
import analytics.AnalyticsCollector
import analytics.AnalyticsListener
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import camera.TorchStep
import com.applovin.impl.tl_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import events.EventHandler
import playback.PlaybackListener

/**
 * One object serves many callback interfaces. `type` picks the branch in onPaidEvent and invoke,
 * while the other overrides cast `target` directly, so a target of the wrong class throws
 * ClassCastException. (Its activity results, for the AI chat unlock dialog and the theme detail
 * page, are ActivityCallbackAdapter's kinds 6 and 12.)
 */
class MultiCallback(
       final val target: Any,
        final val type: Int,
) : CallbackToFutureAdapter.Resolver<Any?>, ListenerSet.Event<Any>, Consumer<Any>, EventHandler, OnPaidEventListener {
    override fun attachCompleter(callback: CallbackToFutureAdapter.Completer<Any?>): Any {
        val torchStep = target as TorchStep
        torchStep.control.torchControl.enableTorch(callback, true)
        return "TorchOn"
    }

    override fun onPaidEvent(value: AdValue) {
        if (type == 4) {
            // An AdMob native ad: a delegate oid set before the payment is reported in its place.
            val renderer = target as NativeAdRenderer
            AdMobHelper.reportPaidEvent(
                renderer.delegateOid ?: renderer.oid,
                value,
                4,
                renderer.adUnit.value,
                AdMobHelper.removeMediationPrefix(renderer.nativeAd.responseInfo?.mediationAdapterClassName),
            )
            return
        }
        val interstitial = target as GmsInterstitialAd
        // delegateOid wins when present; oid is the fallback.
        val adId = interstitial.delegateOid ?: interstitial.oid
        AdMobHelper.reportPaidEvent(
            adId,
            value,
            0,
            interstitial.interstitialAd.adUnitId,
            AdMobHelper.removeMediationPrefix(interstitial.interstitialAd.responseInfo.mediationAdapterClassName),
        )
    }

    override fun accept(dispatcher: Any) {
        val exception = target as Exception
        (dispatcher as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(exception)
    }

    override fun apply(input: Any): Any? {
        return com.applovin.impl.sdk.ad.b_2.J(target as com.applovin.impl.sdk.ad.b_2, input as tl_2)
    }

    override fun invoke(listener: Any) {
        when (type) {
            // Type 1 dispatches an analytics event; any other type just notifies a
            // PlaybackListener.
            1 -> {
                val event = target as AnalyticsListener.Event
                val adEvent = listener as AnalyticsListener
                AnalyticsCollector.dispatch(event, adEvent)
            }

            else -> {
                (listener as PlaybackListener).onNotify()
            }
        }
    }
}
