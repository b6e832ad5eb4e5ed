package com.bralerix.plugin.keyboard

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.gravity.GravitySensorController
import app.task.DispatchRunnable
import app.keyboard.drawing.ThemeVideoPreparedListener
import app.theme2.BaseTheme
import com.bralerix.gravity.GravityView
import com.bralerix.plugin.view.KeyboardPreviewView2
import com.bralerix.plugin.view.VideoPlayer
import com.ikeyboard.theme.pink.rgb.heart.R
import com.yqritc.scalablevideoview.ScalableType
import com.zalrara.parallax.image.feature.parallax.engine.gl.ParallaxSurfaceView
import presenter.ToolbarPresenter
import java.util.Random

/**
 * Drives a theme's preview keyboard ([KeyboardPreviewView2]): the views of the preview (strip, background,
 * keys, key popup) in [theme], and the "typing" animation that, while running, presses a random letter
 * every [TICK_MS] and shows it in the key popup for 300 ms ([DispatchRunnable] kind 2 draws it). The preview view sets the views up on its
 * first layout (keys sized to its width, the theme's video/gravity/parallax layers added to [container]).
 */
class KeyPreviewController(val previewView: KeyboardPreviewView2, val theme: BaseTheme) {

    /** How a preview's keys look: [mode] 2 = flat keys (the theme draws no key background), 1 = normal. */
    class KeyboardConfig(val mode: Int)

    /** A player of the theme's key effects or animations (resumed/paused with the page). */
    interface Player {
        fun resume()
        fun pause()
    }

    val context: Context = previewView.context
    val container: RelativeLayout = previewView.findViewById(R.id.keyboardParent)
    val suggestionStrip: View = previewView.findViewById(R.id.stripeView)
    val iconLeft: ImageView = previewView.findViewById(R.id.ivEmojiAction)
    val iconRight: ImageView = previewView.findViewById(R.id.moreOptionIV)
    val keyboardBackground: ImageView = previewView.findViewById(R.id.keyboardBackgroundIV)
    val keyboardView: KeyboardView2 = previewView.findViewById(R.id.keyboardView)
    val popupText: TextView = previewView.findViewById(R.id.keyPopupTV)
    val placeholder: ImageView = previewView.findViewById(R.id.placeholderIV)

    val keyboardConfig = KeyboardConfig(if (theme.findDrawable("keyBackground") == null) 2 else 1)
    var keyboardLayout: KeyboardLayout? = null

    var gravityView: GravityView? = null
    var gravitySensor: GravitySensorController? = null
    var videoPlayer: VideoPlayer? = null
    var videoUrl: String? = null
    var parallaxView: ParallaxSurfaceView? = null
    var toolbarPresenter: ToolbarPresenter? = null

    /** The theme's key effects and animations; the theme kinds the preview shows bring none yet. */
    var effectPlayer: Player? = null
    var animationPlayer: Player? = null

    val handler = Handler(Looper.getMainLooper())
    val random = Random()

    /** Whether the typing animation runs. */
    var isRunning = false

    /** Whether the next tick shows a key (false: it hides the popup and stops). */
    var showing = false
    var selectedKey: KeyboardLayout.KeyItem? = null

    /** One tick: presses a random letter key and shows it in the popup, then schedules [hideRunnable]. */
    private val tick = DispatchRunnable(this, 2)

    /** Lifts the shown key and hides the popup, then, while running, schedules the next key. */
    val hideRunnable = Runnable {
        releaseKey()
        if (isRunning) handler.postDelayed(tick, TICK_MS)
    }

    init {
        previewView.keyboardController = this
    }

    /** Starts the typing animation (again). */
    fun start() {
        handler.removeCallbacks(tick)
        handler.removeCallbacks(hideRunnable)
        isRunning = true
        showing = true
        handler.postDelayed(tick, TICK_MS)
    }

    /** Stops the typing animation; the key shown is lifted. */
    fun stop() {
        isRunning = false
        showing = false
        handler.removeCallbacks(tick)
        handler.removeCallbacks(hideRunnable)
        releaseKey()
    }

    /** Ends the animation from a tick (see [showing]). */
    fun hide() {
        stop()
    }

    private fun releaseKey() {
        selectedKey?.pressed = false
        selectedKey = null
        popupText.visibility = View.GONE
        keyboardView.invalidate()
    }

    /** Plays the theme's video ([videoUrl]) in [videoPlayer]; the placeholder shows the background until it runs. */
    fun initVideo() {
        val player = videoPlayer ?: return
        val url = videoUrl ?: return
        placeholder.setImageDrawable(theme.getDrawable("keyboardBackground"))
        placeholder.visibility = View.VISIBLE
        try {
            player.setDataSource(context, Uri.parse(url))
            player.setScalableType(ScalableType.FIT_XY)
            player.prepareAsync(ThemeVideoPreparedListener(this))
        } catch (e: Exception) {
            placeholder.visibility = View.GONE
        }
    }

    /** Plays the theme's video again after the page was paused. */
    fun resumeVideo() {
        videoPlayer?.let { if (!it.isPlaying()) it.start() }
    }

    /** Draws the preview again (after its views were set up). */
    fun invalidate() {
        keyboardView.requestLayout()
        keyboardView.invalidate()
        container.invalidate()
    }

    companion object {
        const val TICK_MS = 700L
    }
}
