/*
 * Runs a physics scene of bitmap bodies in a GL view, with gravity and impulses coming from the
 * device sensors through PhysicsConfig. On construction it creates the config, the
 * BitmapPhysicsRenderer, an ElementsUpdater callback and a loader that reports to that callback,
 * then installs the renderer. setBoxElements sets the clear color and starts a load. The loader
 * then hands the background and elements to ElementsUpdater, which fills the renderer's element
 * list and body map under their own locks. onPause and onResume stop and restart the sensor config
 * around the GL view's own pause handling.
 */
package com.tallatro.jbox2d.gl

import android.content.Context
import android.graphics.Bitmap
import android.hardware.SensorManager
import android.util.AttributeSet
import color.ColorParser
import com.tallatro.jbox2d.BoxElements
import com.tallatro.jbox2d.model.BitmapElement
import gravity.PhysicsConfig
import app.box.loader.BoxElementsLoader
import app.wallpaper.physics.BitmapPhysicsRenderer
import app.wallpaper.physics.BodyImpulseHandler

open class GLGravityView(context: Context, set: AttributeSet?) : GL2SurfaceView(context, set) {

    /**
     * Holds the last value passed to setBoxElements, and setBoxElements compares against it to
     * skip repeat loads.
     */
    @JvmField
    internal var boxElements: BoxElements? = null
    internal val renderer: BitmapPhysicsRenderer
    internal val elementsUpdater: ElementsUpdater
    internal val elementLoader: BoxElementsLoader

    init {

        val systemService = context.getSystemService(Context.SENSOR_SERVICE)
        val sensorManager = systemService as SensorManager
        val config = PhysicsConfig(sensorManager)
        renderer = BitmapPhysicsRenderer(config)
        elementsUpdater = ElementsUpdater()
        elementLoader = BoxElementsLoader(context, elementsUpdater)

        // Called last, so the renderer exists and GL2SurfaceView's init has already chosen the ES
        // 2 context and config.
        setRenderer(renderer)
    }

    /**
     * Load result callback: it sets the background, calls release() on the renderer, appends the
     * elements, marks textures dirty, then makes sure each element has a body.
     */
    inner class ElementsUpdater : Function2<Bitmap, List<BitmapElement>, Unit> {
        override fun invoke(bg: Bitmap, elements: List<BitmapElement>) {
            renderer.backgroundBitmap = bg
            renderer.release()
            val worldLock = renderer.elements
            synchronized(worldLock, {
                elements.forEach {
                    worldLock.add(it)
                }
                // Set inside the same lock as the additions, so any reader holding that lock sees
                // the new elements and the flag together.
                renderer.texturesDirty = true
            })
            elements.forEach {
                val bodiesLock = renderer.bodies
                synchronized(bodiesLock, {
                    // BitmapElement is a data class, so elements with the same bitmap, density and
                    // circle flag are equal and share one entry. If the world is null, null is
                    // stored, and getOrDefault returns null for it on the next call, so that
                    // element is tried again.
                    if (bodiesLock.getOrDefault(
                            it, null
                        ) == null
                    ) {
                        val b = renderer.world?.let { w ->
                            renderer.createBody(w, it)
                        }
                        bodiesLock.put(it, b)
                    }
                })
            }
        }
    }

    final override fun onPause() {
        super.onPause()
        with(renderer) {
            // Runs after GLSurfaceView has paused; the callback is cleared so no impulse reaches
            // the renderer while paused.
            config?.stop()
            config?.impulseCallback = null
        }
    }

    final override fun onResume() {
        super.onResume()
        with(renderer) {
            // The handler is attached before start(), so it is in place when the config begins.
            config?.impulseCallback = BodyImpulseHandler(this)
            config?.start()
        }
    }

    fun setBoxElements(boxElements: BoxElements) {
        // An equal value returns early, so the same scene is not reloaded.
        if (boxElements == this.boxElements) return
        this.boxElements = boxElements
        renderer.run {
            val color = boxElements.bgColor
            this.clearColor = ColorParser.parseColor(color)
        }
        elementLoader.run {
            // The loader was built with elementsUpdater, which is the path the loaded bitmaps take
            // into the renderer.
            this.load(boxElements.bgUrl, boxElements.elements)
        }
    }

}
