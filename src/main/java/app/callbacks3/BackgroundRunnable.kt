/*
 * Runs one of several unrelated deferred callbacks, chosen by kind at run time. Target and
 * argument are cast to the types that branch expects, so a mismatched pair fails with a
 * ClassCastException when the runnable executes. Kind 3 shares a pending-release counter and an
 * executor with AudioOutput, guarded by AudioOutput.releaseLock.
 */
package app.callbacks3

import android.content.res.Resources
import android.graphics.Color
import android.media.AudioTrack
import android.util.Pair
import android.view.View
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.video.VideoRendererEventListener
import audio.AudioOutput
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.`BaseFullscreenAd$play$2`
import com.vungle.ads.VungleError
import ui.puzzle.wallpaper.PuzzleWallpaperSetDialog

/**
 * Kinds 0 to 5 each select a fixed branch; any other value, negative ones included, runs the ad
 * play branch.
 */
class BackgroundRunnable(val target: Any?, val argument: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> com.applovin.impl.sdk.k_2.b(target as com.applovin.impl.sdk.k_2, argument as AppLovinBidTokenCollectionListener)
            2 -> {
                val listeners = target as ArrayList<Pair<GraphRequest.b_2, Any?>>
                val requests = argument as GraphRequestBatch
                // Per-request listeners are called before the batch callbacks, each with its
                // paired value cast to a response.
                for (listenerPair in listeners) {
                    listenerPair.first.a(listenerPair.second as GraphRequest.Response)
                }
                requests.callbacks.forEach { listener -> listener.onBatchCompleted(requests) }
            }
            5 -> {
                val container = this.target as PuzzleWallpaperSetDialog
                val rootView = argument as View
                // Skipped once the dialog is detached; any exception, such as a parent that is not
                // a View or has no bottom sheet behavior, is swallowed.
                if (container.isAdded) {
                    try {
                        (rootView.parent as View).run {
                            setBackgroundColor(Color.TRANSPARENT)
                            // Peek height is set to the full screen height, for example 2400
                            // pixels on a 2400-pixel-tall display, so the collapsed sheet is as
                            // tall as the screen.
                            BottomSheetBehavior.from(this).peekHeight = Resources.getSystem().displayMetrics.heightPixels
                        }
                    } catch (e:Exception) {
                    }
                }
            }
            3 -> {
                val audioTrack = target as AudioTrack
                val releaseCondition = (argument as ConditionVariable)
                // Flush and release may throw, but the finally block still runs, so a thread
                // waiting on the condition is woken and the pending count still drops.
                try {
                  audioTrack.flush()
                  audioTrack.release()
                } finally {
                    releaseCondition.open()
                    // The shared release executor is shut down once the last pending release finishes.
                    synchronized(AudioOutput.releaseLock) {
                        // With two pending releases, the first leaves 1 and keeps the executor;
                        // the second reaches 0, shuts the executor down and clears the reference.
                        AudioOutput.pendingReleaseCount--
                        if (AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor!!.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
            }
            4 -> (target as VideoRendererEventListener.EventDispatcher).decoderReleased(argument as String)
            0 -> {
                (target as SourceRegistry.EventForwarder)
                (argument as Pair<*, *>)
                // The pair carries an Int window index first and an optional media period id
                // second.
                target.outer.eventListener.onDrmKeysRemoved(argument.first as Int, argument.second as MediaSource.MediaPeriodId?)
            }
            else -> {
                `BaseFullscreenAd$play$2`.f(target as BaseFullscreenAd, argument as VungleError)
            }
        }
    }
}
