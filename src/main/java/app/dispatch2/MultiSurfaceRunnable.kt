/*
 * Runs one of nine jobs chosen by kind, casting target and extra to the pair that branch expects.
 * The jobs include releasing a surface and a texture, notifying frame and video-size listeners,
 * and forwarding ad and postback calls. Others dispatch an event to a handler taken from a map
 * entry's key or tear down a wallpaper engine's player. Values above 7 reach the player teardown.
 */
package app.dispatch2

import android.graphics.SurfaceTexture
import android.view.Surface
import android.webkit.WebView
import androidx.activity.b_2
import androidx.media3.common.w_2
import camera.ForwardingReader
import com.applovin.impl.gc_2
import com.applovin.impl.he_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.qr_2
import com.applovin.sdk.AppLovinPostbackListener
import com.tallatro.videowallpaper.VideoWallpaperService
import core.FrameReader
import eventbus.Event
import eventbus.EventHandler
import exo.VideoPlayer
import video.VideoEventListener

// Runs one of several small tasks on the target and extra, selected by kind.
class MultiSurfaceRunnable(
    val target: Any,
    val extra: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val surface = target as Surface
                val surfaceTexture = extra as SurfaceTexture
                surface.release()
                surfaceTexture.release()
            }
            1 -> {
                val reader = target as ForwardingReader
                val listener = extra as FrameReader.Listener
                listener.onFramesAvailable(reader)
            }
            2 -> {
                b_2.c(target)
                throw NullPointerException()
            }
            3 -> {
                val dispatcher = target as VideoEventListener.Dispatcher
                val videoSize = extra as w_2
                val listener = dispatcher.listener
                // dispatcher.listener is read at run time, so whichever listener is set then
                // receives the new size.
                listener.onVideoSizeChanged(videoSize)
            }
            4 -> { gc_2.s(target as AppLovinPostbackListener, extra as String) }
            5 -> { MaxAdViewImpl.b(target as MaxAdViewImpl, extra as he_2) }
            6 -> { qr_2.c(target as qr_2, extra as WebView) }
            7 -> {
                // The handler is the entry's key. The entry's value is not used.
                val entry = target as Map.Entry<*, *>
                val event = extra as Event
                (entry.key as EventHandler).handle(event)
            }
            else -> {
                val player = target as VideoPlayer
                val engine = extra as VideoWallpaperService.VideoEngine
                // Playback is halted before release only when playWhenReady is set. Release runs
                // either way, and then the engine's reference is cleared so it no longer points at
                // the released player.
                if (player.playWhenReady) {
                    player.playWhenReady = false
                    player.stop()
                }
                player.release()
                engine.player = null
            }
        }
    }
}
