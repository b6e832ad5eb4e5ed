package com.zalrara.parallax.image.feature.parallax.engine.gl

import android.content.Context
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zalrara.parallax.image.feature.parallax.model.Layer
import com.zalrara.parallax.image.feature.parallax.model.Mask
import com.zalrara.parallax.image.feature.parallax.model.ParallaxImage
import com.zalrara.parallax.image.feature.parallax.model.Power
import com.zalrara.parallax.image.feature.parallax.model.Resolution
import parallax.render.ParallaxRenderer
import rotation.RotationAsker

/** Draws a parallax picture whose layers move with the device's tilt. */
open class ParallaxSurfaceView(context: Context, attrs: AttributeSet?) : GLSurfaceView(context, attrs) {
    val rotationAsker = RotationAsker()
    private val renderer: ParallaxRenderer
    private var lastBgPower = 1.25f
    private var lastMaskPower = 1.0f
    private var lastFgPower = 1.0f

    init {
        setEGLContextClientVersion(2)
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        holder.setFormat(PixelFormat.TRANSLUCENT)
        renderer = ParallaxRenderer(context, rotationAsker)
        setRenderer(renderer)
    }

    /**
     * Shows a picture given as image files: the background (which moves [bgPower]), the mask cutting the
     * foreground, and the foreground (moving [fgPower]; its mask [maskPower]). Files are read here, so
     * call it off the main thread; a missing or remote (http) file leaves its layer out.
     */
    fun config(bgFile: String?, maskFile: String?, fgFile: String?, bgPower: Float, maskPower: Float, fgPower: Float) {
        lastBgPower = bgPower
        lastMaskPower = maskPower
        lastFgPower = fgPower
        val bg = decode(bgFile)
        val mask = decode(maskFile)
        val fg = decode(fgFile)
        val layers = ArrayList<Layer>()
        if (bg != null) layers.add(Layer("background", bg, Power(bgPower, bgPower), null))
        if (fg != null) layers.add(Layer("foreground", fg, Power(fgPower, fgPower), mask?.let { Mask(it, Power(maskPower, maskPower)) }))
        if (layers.isEmpty()) return
        val first = layers[0].bitmap
        setImage(ParallaxImage(Resolution(first.width, first.height), bgFile.orEmpty(), layers))
    }

    /** Shows the same kind of picture again from other files (e.g. the same images with changed URLs). */
    fun updateImages(bgFile: String?, maskFile: String?, fgFile: String?) {
        config(bgFile, maskFile, fgFile, lastBgPower, lastMaskPower, lastFgPower)
    }

    private fun decode(file: String?): Bitmap? {
        if (file.isNullOrEmpty() || file.startsWith("http")) return null
        return try {
            BitmapFactory.decodeFile(file.substringBefore('?'))
        } catch (e: Exception) {
            null
        }
    }

    fun setImage(image: ParallaxImage) {
        queueEvent {
            renderer.recycleBitmaps()
            image.layers.forEachIndexed { index, layer ->
                layer.index = index
                renderer.bitmapCache[index] = layer.bitmap
                layer.mask?.let { renderer.maskBitmaps[index] = it.bitmap }
            }
            renderer.layers = image.layers.toMutableList()
            renderer.texturesDirty = true
        }
    }
}
