/*
 * Works like the single-target dispatchers, but with two payloads. The kind value selects a branch
 * of run that casts target and extra and calls one with the other. Examples include telling a
 * listener that frames are ready, delivering a player message, and sending decoder counters to an
 * event dispatcher. Kind, target and extra must agree, or run throws ClassCastException. Any value
 * not listed, including negatives and values above 10, takes the ad loader branch.
 */
package app.dispatch2

import ads.loader.AdLoader
import android.app.Activity
import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import camera.PendingSurface
import camera.ProcessingReader
import com.applovin.impl.qr_2
import com.applovin.impl.wq_2
import com.applovin.impl.xq_2
import com.appsflyer.internal.AFi1aSDK
import components.LazySet
import core.FrameReader
import core.PipelineConfig
import inject.ValueProvider
import interop.CaptureRequestHandler
import player.PlaybackLoop
import preview.SurfaceReleaseCallback

// Runs one of several small tasks on the target and extra, selected by kind.
class MultiCallRunnable(
    val target: Any,
    val extra: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> { (target as PipelineConfig.Callback).onEvent() }
            1 -> { (target as CaptureRequestHandler).bindCompleter(extra as CallbackToFutureAdapter.Completer<Any?>) }
            2 -> {
                // The listener is handed the enclosing reader through this$0, not the callback
                // object itself.
                val callback = target as ProcessingReader.Callback
                (extra as FrameReader.Listener).onFramesAvailable(callback.`this$0`)
            }
            3 -> {
                val view = target as androidx.camera.view.e_2
                val request = extra as PendingSurface
                val current = view.h
                // h and g are nulled only when h is this exact request instance (===), so a
                // different request stored there is left alone. The release callback below runs
                // either way and is then cleared, so it fires once.
                if (current != null && current === request) {
                    view.h = null
                    view.g = null
                }
                val releaseCallback = view.l
                if (releaseCallback != null) {
                    (releaseCallback as SurfaceReleaseCallback).onReleased()
                    view.l = null
                }
            }
            4 -> {
                val loop = target as PlaybackLoop
                val message = extra as PlayerMessage
                try {
                    loop.deliverMessage(message)
                } catch (e: ExoPlaybackException) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // The checked playback exception is logged and rethrown wrapped in a
                    // RuntimeException, so it propagates out of run on whichever thread executes
                    // this.
                    throw RuntimeException(e)
                }
            }
            5 -> {
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                val stats = extra as DecoderCounters
                // Kinds 5 and 9 do the same thing for the video and audio dispatchers: the
                // counters go to the dispatcher's enabled event.
                dispatcher.enabled(stats)
            }
            6 -> { qr_2.b(target as qr_2, extra as String) }
            7 -> { wq_2.a_2.h(target as wq_2.a_2, extra as xq_2) }
            8 -> { AFi1aSDK.a(target as AFi1aSDK, extra as Context) }
            9 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                val stats = extra as DecoderCounters
                dispatcher.enabled(stats)
            }
            10 -> {
                val set = target as LazySet
                val provider = extra as ValueProvider
                // Locking on the set makes the null check and the add a single step. No other
                // holder of that lock can change values between them, so each provider is either
                // queued or resolved, never both.
                synchronized(set) {
                    // providers are queued until the values are available
                    if (set.values == null) {
                        set.pendingProviders.add(provider)
                    } else {
                        set.values.add(provider.get())
                    }
                }
            }
            else -> {
                val adLoader = target as AdLoader
                val activity = extra as Activity
                // The activity is passed straight to load.
                adLoader.load(activity)
            }
        }
    }
}
