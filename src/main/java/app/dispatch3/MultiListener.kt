/*
 * Adapts one owner object to several callback interfaces, and each override casts owner to its own
 * type before forwarding to it. attachEntry hands the entry to the view model's executor and
 * returns a fixed tag string right away, without waiting for the posted runnable.
 */
package app.dispatch3

import android.view.View
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import com.applovin.impl.tl_2
import com.vungle.ads.BannerView
import com.vungle.ads.internal.ImpressionTracker
import events.CategoryFragment
import functions.ResultCallback
import futures.CallbackRegistry
import media.ListenerHost
import playback.PlaybackListener
import playback.PlaybackUtils
import player.PlayerBase
import app.dispatch2.MultiCallRunnable
import tracks.TrackSelectionParameters

/**
 * Implements several callback interfaces. Each override casts owner to the type it needs, so an
 * instance must only be registered where owner matches. kind is read only by invoke (the image
 * picker's permission results moved to app.photo.ImagePicker).
 */
class MultiListener(
    val owner: Any?,
    val kind: Int,
) : CallbackRegistry.CaptureCallback,
    ListenerHost.ListenerBridge,
    ResultCallback,
    CategoryFragment.CategoryFragmentCompanion,
    ImpressionTracker.ImpressionListener {
    override fun invoke(value: Any?) {
        // Kind 1 reports a video size and kind 2 relays an event time, while every other value, 0
        // included, reports track selection parameters; owner carries the payload and value
        // carries the listener.
        when (kind) {
            1 -> {
                val size = owner as VideoSize
                (value as Player.Listener).onVideoSizeChanged(size)
            }
            2 -> PlaybackUtils.forwardEvent(owner as PlaybackListener.EventTime, value as PlaybackListener)
            else -> {
                val parameters = owner as TrackSelectionParameters
                (value as PlayerBase.Listener).onTrackSelectionParametersChanged(parameters)
            }
        }
    }

    override fun apply(value: Any?): Any? =
        com.applovin.impl.sdk.ad.b_2.R(owner as com.applovin.impl.sdk.ad.b_2, value as tl_2)

    override fun attachEntry(entry: CallbackRegistry.Entry): Any {
        val viewModel = owner as StickerPreviewViewModel
        val executor = viewModel.executor
        // The runnable runs later on that executor, so the returned tag says nothing about its
        // outcome.
        executor.execute(MultiCallRunnable(viewModel, entry, 1))
        return "addCaptureRequestOptions"
    }

    override fun onImpression(impressedView: View) = BannerView.a(owner as BannerView, impressedView)
}
