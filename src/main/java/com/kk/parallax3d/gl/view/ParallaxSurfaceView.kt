/*
 * Shows a Parallax scene with OpenGL. setParallax sets the background colour and starts an
 * asynchronous bitmap load. ElementsLoadedCallback passes the bitmaps to the renderer under a lock
 * on its bitmapElements list and flags a texture reload. OrientationListener turns tracker angles
 * into renderer texture scales. onResume registers the sensor listeners, onPause unregisters them
 * and zeroes the scales, and releaseResources cancels loads, recycles bitmaps and frees GL
 * objects.
 */
package com.kk.parallax3d.gl.view

import android.content.Context
import android.content.res.Configuration
import android.hardware.SensorManager
import android.opengl.GLES20
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import color.ColorParser
import com.tallatro.jbox2d.gl.GL2SurfaceView
import com.kk.parallax3d.model.BitmapElement
import com.kk.parallax3d.model.Parallax
import imageload.GlideImageLoader
import imageload.loadElements
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.parallax.gl.ParallaxRenderer
import app.sensor.rotation.RotationTracker
import kotlin.math.abs

open class ParallaxSurfaceView(
    context: Context, attrs: AttributeSet?
) : GL2SurfaceView(context, attrs) {

    var onLoadEnd: (() -> Unit)? = null
    var onLoadStart: (() -> Unit)? = null
    var onLoadError: (() -> Unit)? = null

    private var parallax: Parallax? = null

    private val renderer: ParallaxRenderer = ParallaxRenderer()
    private val sensorHelper: RotationTracker = RotationTracker(context)
    /**
     * This must be initialized before loader, which receives it, because property initializers run
     * in declaration order.
     */
    private val elementsCallback: (List<BitmapElement>) -> Unit = ElementsLoadedCallback()
    private val loader: GlideImageLoader = GlideImageLoader(
        context, elementsCallback, onError = { onLoadError?.invoke() }
    )
    private val interpolator = DecelerateInterpolator()

    // Eases the magnitude of the value while keeping its sign.
    private fun interpolateSigned(value: Float): Float {
        val abs = abs(value)
        val interpolation = interpolator.getInterpolation(abs)
        // For example, with the default DecelerateInterpolator, 1-(1-x)², 0.5 becomes 0.75 and
        // -0.5 becomes -0.75.
        return if (value >= 0f) interpolation else -interpolation
    }

    open fun releaseResources() {
        // Clearing the current scene lets a later setParallax with an equal value load again
        // instead of returning early.
        parallax = null
        sensorHelper.unregisterSensors()
        with(sensorHelper) {
            reset()
        }
        with(loader) {
            synchronized(loadedBitmaps) {
                loadedBitmaps.forEach {
                    it?.cancel(true)
                }
                loadedBitmaps.clear()
            }
        }
        with(renderer) {
            synchronized(bitmapElements) {
                bitmapElements.forEach { it.bitmap.recycle() }
                bitmapElements.clear()
            }
            GLES20.glDeleteProgram(program)
            releaseTextures()
        }
    }

    final override fun onPause() {
        sensorHelper.unregisterSensors()
        with(sensorHelper) {
            reset()
        }
        with(renderer) {
            // Resets the tilt-driven scales, so resuming starts from zero rather than from the
            // last reading.
            textureScaleX = 0f
            textureScaleY = 0f
        }
        super.onPause()
    }

    final override fun onResume() {
        with(sensorHelper) {
            sensors.forEach {
                sensorManager.registerListener(sensorListener, it, SensorManager.SENSOR_DELAY_GAME)
            }
        }
        super.onResume()
    }

    fun setParallax(parallax: Parallax) {
        // This uses Parallax equality, so an equal but separate instance is also skipped.
        if (parallax == this.parallax) return
        onLoadStart?.invoke()
        sensorHelper.reset()
        with(renderer) {
            clearColor = ColorParser.parseColor(parallax.bgColor)
        }
        with(loader) {
            // The load runs in a new main-thread scope with the loader's errorHandler, and results
            // arrive through elementsCallback.
            MainScope().launch(
                errorHandler,
                block = { loadElements(parallax.elements, this@with) }
            )
        }
        this.parallax = parallax
    }

    private inner class ElementsLoadedCallback : ((List<BitmapElement>) -> Unit) {
        override fun invoke(elements: List<BitmapElement>) {
            with(renderer) {
                synchronized(bitmapElements) {
                    bitmapElements.clear()
                    bitmapElements.addAll(elements)
                }
                // The flag is set after the list swap, so the renderer sees the new bitmaps when
                // it rebuilds textures.
                needsTextureReload = true
            }
            onLoadEnd?.invoke()
        }
    }

    private inner class OrientationListener : (Float, Float, Float) -> Unit {
        override fun invoke(roll: Float, pitch: Float, azimuth: Float) {
            with(renderer) {
                // The axes swap with orientation: in portrait azimuth drives X and pitch drives Y,
                // and in landscape the reverse. For example, pitch 0.785 divided by 1.570798 gives
                // 0.5, which is eased to 0.75.
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    textureScaleX = interpolateSigned(azimuth / 3.141596f)
                    textureScaleY = interpolateSigned(pitch / 1.570798f)
                } else {
                    textureScaleX = interpolateSigned(pitch / 3.141596f)
                    textureScaleY = interpolateSigned(azimuth / 1.570798f)
                }
            }
        }
    }

    init {
        @Suppress("LeakingThis")
        setRenderer(renderer)
        sensorHelper.listener = OrientationListener()
    }
}
