/*
 * Bridges four unrelated callback interfaces onto one owner object. Each override first casts
 * owner to the type that callback serves, so an instance is only usable through the interface that
 * matches what it was built with. Any other call throws ClassCastException.
 */
package app.dispatch2

import ad.adapter.AdMobHelper
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import listeners.StateListener
import legacyplayer.PlaybackState
import processing.ProcessorHolder
import rewardedads.RewardedInterstitialHolder

class CallbackAdapter(val owner: Any) : StateListener, CallbackToFutureAdapter.Resolver<Any?>,
    ListenerSet.Event<Any>, OnPaidEventListener {
    override fun onStateReady() {
        val controller = owner as StreamController
        synchronized(controller.lock) {
            // The state is checked and the restart runs while holding controller.lock, so code
            // that synchronizes on that lock cannot change state between the test and the restart.
            // Every state other than 5 does nothing.
            if (controller.state == 5) { controller.restart(controller.config) }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val holder = owner as ProcessorHolder
        synchronized(holder.lock) {
            holder.closeCompleter = completer
            // The completer is stored under holder.lock. The returned string becomes the future's
            // debug label.
            return "YuvToJpegProcessor-close"
        }
    }

    override fun onPaidEvent(value: AdValue) {
        val holder = owner as RewardedInterstitialHolder
        val mediationAdapterClassName = holder.rewardedInterstitialAd.responseInfo.mediationAdapterClassName
        val oid = holder.resolveOid()
        val adUnitId = holder.rewardedInterstitialAd.adUnitId
        AdMobHelper.reportPaidEvent(oid, value, 3, adUnitId, AdMobHelper.removeMediationPrefix(mediationAdapterClassName))
    }

    override fun invoke(o: Any) {
        val holder = owner as PlaybackState
        val listener = o as Player.Listener
        // playbackError must already be set before this event is sent to the listeners.
        listener.onPlayerError(holder.playbackError!!)
    }
}
