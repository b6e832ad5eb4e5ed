/*
 * Shows a preview of the current keyboard theme inside a RelativeLayout, driven by a
 * KeyPreviewController that holds the child views, sensors and players. refresh swaps in a
 * controller for a newly selected theme and clears laidOut. The next onLayout then styles the
 * strip and icons, sizes a KeyboardLayout to the container width, and adds whatever gravity, video
 * and parallax layers the theme asks for. Detaching from the window stops the controller and its
 * presenter after noting what was running, and reattaching restarts just that. When isInteractive
 * is false, touches are intercepted before they reach the keys.
 */
package com.bralerix.plugin.view

import android.content.Context
import android.graphics.LightingColorFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.AsyncTask
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.gravity.GravitySensorController
import app.motion.GyroRotationSensor
import app.theme2.ThemeManager
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.parallax.image.feature.parallax.engine.gl.ParallaxSurfaceView
import com.bralerix.gravity.GravityView
import com.bralerix.plugin.keyboard.KeyPreviewController
import com.bralerix.plugin.keyboard.KeyboardLayout
import parallax.ParallaxSupport
import presenter.ToolbarPresenter
import compat.ResourceColors

/**
 * 模拟key board view2的展示,不处理事件
 */
class KeyboardPreviewView2(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Replaced by refresh; while it is null, layout setup and attach handling do nothing.
     */
    var keyboardController: KeyPreviewController? = null
    /**
     * False means the next onLayout must run the one-time setup for the current controller;
     * refresh resets it and onLayout sets it once setup is done.
     */
    var laidOut = false

    /** Whether touches reach the preview's keys; a preview only shown (not typed on) takes none. */
    var isInteractive = true

    /**
     * Returning true sends the gesture to this view instead of its children, so the keys get no
     * touches while isInteractive is false.
     */
    override fun onInterceptTouchEvent(ev: android.view.MotionEvent?): Boolean =
        !isInteractive || super.onInterceptTouchEvent(ev)

    /** What was running when the view left the window; [onAttachedToWindow] starts it again. */
    private var restartOnAttach = false
    /**
     * Set at detach when the toolbar presenter's sensor was running, then read and cleared at
     * attach.
     */
    private var resumePresenterOnAttach = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both flags are read before stop and release run, so they hold the state from just before
        // detaching.
        restartOnAttach = keyboardController?.isRunning == true
        resumePresenterOnAttach = keyboardController?.toolbarPresenter?.sensor?.running == true
        keyboardController?.stop()
        // A null token removes every pending callback and message on the controller's handler, so
        // nothing queued fires while detached.
        keyboardController?.handler?.removeCallbacksAndMessages(null)
        keyboardController?.toolbarPresenter?.release()
    }

    /** Back in the window (as in a scrolling feed): what was running at detach runs again. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (restartOnAttach) keyboardController?.start()
        if (resumePresenterOnAttach) keyboardController?.toolbarPresenter?.resume()
        // Cleared so that a later attach without a new detach starts nothing.
        restartOnAttach = false
        resumePresenterOnAttach = false
    }

    /** Shows the keyboard theme in use (the home feed's preview): a controller over it, set up on the next layout. */
    fun refresh() {
        val theme = ThemeManager.getInstance().getTheme(context) ?: return
        // This is an identity check: the same theme object keeps the current controller and its
        // layout, while a different object, even one with equal content, builds a new one.
        if (keyboardController?.theme === theme) return
        // The old controller is stopped before it is dropped.
        keyboardController?.stop()
        keyboardController = KeyPreviewController(this, theme)
        // Forces the next onLayout to run setup for the new controller; requestLayout makes sure
        // that layout pass happens.
        laidOut = false
        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Setup runs after super.onLayout so the container's width is known, and only once per
        // controller.
        if (!laidOut) {
            keyboardController?.run {
                var drawable = theme.getDrawable("suggestionStripBackground")
                suggestionStrip.background = drawable
                // A theme color of 0 is treated as unset and falls back to the app's suggested
                // word color.
                val colorSuggested: Int = theme.getColor("colorSuggested").run {
                    return@run if (this != 0) this else ResourceColors.getColor(context, R.color.suggested_word_color)
                }
                // A LightingColorFilter with an add of 0 multiplies each icon pixel's channels by
                // the suggested color, tinting both icons.
                iconLeft.colorFilter = LightingColorFilter(colorSuggested, 0)
                iconRight.colorFilter = LightingColorFilter(colorSuggested, 0)
                val res = context.resources
                val w: Int = container.width - container.paddingLeft - container.paddingRight
                val refWidth = res.getDimensionPixelSize(R.dimen.keyboardWidth)
                val refHeight = res.getDimensionPixelSize(R.dimen.keyboardHeight)
                // The reference keyboard size is scaled uniformly to the usable container width:
                // with w at 540 and refWidth at 1080, scale is 0.5, so a refHeight of 600 gives a
                // 540 by 300 layout.
                val scale = w * 1f / refWidth
                keyboardLayout = KeyboardLayout(
                    context,
                    (refWidth * scale).toInt(),
                    (refHeight * scale).toInt()
                )
                keyboardView.init(keyboardLayout, theme)
                // set drawable
                drawable = theme.getDrawable("keyboardBackground")
                keyboardBackground.setImageDrawable(drawable)
                // Added at most once per controller, and only for themes with gravity.
                if (gravityView == null && theme.hasGravity()) {
                    gravityView = GravityView(context, null)
                    val layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // ALIGN_TOP on the strip lets the gravity layer extend over the suggestion
                    // strip, while BELOW starts it under the strip; either way its bottom matches
                    // the keyboard background.
                    if (theme.gravityCoversStrip()) {
                        layoutParams.addRule(ALIGN_TOP, R.id.stripeView)
                    } else {
                        layoutParams.addRule(BELOW, R.id.stripeView)
                    }
                    layoutParams.addRule(ALIGN_BOTTOM, R.id.keyboardBackgroundIV)
                    // Inserting at the keyboard view's index places the layer just beneath the
                    // keys in drawing order; one index higher places it above them.
                    var index = container.indexOfChild(keyboardView)
                    if (theme.isGravityAboveKeys()) {
                        ++index
                    }
                    container.addView(gravityView, index, layoutParams)
                    // The sensor controller is attached to this gravity view and started right
                    // away.
                    gravitySensor = GravitySensorController()
                    gravitySensor!!.attach(context, theme, gravityView)
                    gravitySensor!!.startSensors()
                }
                // The player is created only once, and only when the theme provides a video URL;
                // it sits just above the keyboard background image.
                if (videoPlayer == null) {
                    videoUrl = theme.getVideoUrl()
                    if (videoUrl != null) {
                        videoPlayer = VideoPlayer(context).apply {
                            isSoundEffectsEnabled = false
                        }
                        val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        layoutParams.addRule(ALIGN_TOP, R.id.keyboardBackgroundIV)
                        layoutParams.addRule(ALIGN_BOTTOM, R.id.keyboardBackgroundIV)
                        container.addView(videoPlayer, container.indexOfChild(keyboardBackground) + 1, layoutParams)
                        initVideo()
                    }
                }
                // parallax
                if (theme.hasParallax()) {
                     // The parallax layer is built once, and only when ParallaxSupport allows it
                     // and the device lists a gyroscope among its sensors.
                     if (parallaxView == null && ParallaxSupport.isSupported(context)) {
                         // parallax needs a gyroscope
                         val sensorService = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
                         val hasGyroscope = sensorService?.getSensorList(Sensor.TYPE_ALL)
                             ?.any { it.type == Sensor.TYPE_GYROSCOPE } ?: false
                         if (hasGyroscope) {
                             val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
                             if (sensorManager != null) {
                                 val mRotationSensor = GyroRotationSensor(sensorManager)
                                 parallaxView = ParallaxSurfaceView(context, null)
                                 val lp = RelativeLayout.LayoutParams(
                                     ViewGroup.LayoutParams.MATCH_PARENT,
                                     ViewGroup.LayoutParams.WRAP_CONTENT)
                                 lp.addRule(ALIGN_TOP, R.id.keyboardBackgroundIV)
                                 lp.addRule(ALIGN_BOTTOM, R.id.keyboardBackgroundIV)
                                 // Inserted directly above the keyboard background, in the same
                                 // place as the video player.
                                 container.addView(parallaxView, container.indexOfChild(keyboardBackground) + 1, lp)
                                 toolbarPresenter =
                                     ToolbarPresenter(parallaxView!!, mRotationSensor, context)
                                 // Image paths are prepared and handed to the parallax view on
                                 // AsyncTask's background executor rather than on the layout
                                 // thread.
                                 AsyncTask.execute(Runnable {
                                     var needModifyHttpUrl = false
                                     theme.run {
                                         // Paths starting with http get a where=input_theme query
                                         // parameter, joined with & when a query is already
                                         // present and with ? otherwise; local paths pass through
                                         // unchanged. The mask and foreground images follow the
                                         // same rule.
                                         val bgFile = getBgImage()?.let { f ->
                                             if (f.startsWith("http")) {
                                                 if (f.contains("?")) {
                                                     f + "&where=input_theme"
                                                 } else {
                                                     // Marks that at least one path gained a new query
                                                     // string, which triggers updateImages below.
                                                     needModifyHttpUrl = true
                                                     f + "?where=input_theme"
                                                 }
                                             } else {
                                                 f
                                             }
                                         }
                                         val maskFile = getMask()?.let { f ->
                                             if (f.startsWith("http")) {
                                                 if (f.contains("?")) {
                                                     f + "&where=input_theme"
                                                 } else {
                                                     needModifyHttpUrl = true
                                                     f + "?where=input_theme"
                                                 }
                                             } else {
                                                 f
                                             }
                                         }
                                         val fgFile = getFgImage()?.let { f ->
                                             if (f.startsWith("http")) {
                                                 if (f.contains("?")) {
                                                     f + "&where=input_theme"
                                                 } else {
                                                     needModifyHttpUrl = true
                                                     f + "?where=input_theme"
                                                 }
                                             } else {
                                                 f
                                             }
                                         }
                                         parallaxView?.config(
                                             bgFile,
                                             maskFile,
                                             fgFile,
                                             1.25f,
                                             1.0f,
                                             1.0f
                                         )
                                         // Runs only if some path had a ? added; the same adjusted
                                         // paths are passed again after config.
                                         if (needModifyHttpUrl) {
                                             parallaxView?.updateImages(bgFile, maskFile, fgFile)
                                         }
                                     }
                                 })
                             }
                         }
                     }
                 }
            }
            // The view is redrawn and marked done, so later layout passes skip setup until refresh
            // installs another controller.
            keyboardController?.invalidate()
            laidOut = true
        }
    }
}
