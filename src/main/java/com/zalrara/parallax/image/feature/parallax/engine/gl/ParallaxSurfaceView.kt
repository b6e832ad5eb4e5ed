package com.zalrara.parallax.image.feature.parallax.engine.gl

import android.content.Context
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import com.zalrara.parallax.image.feature.parallax.model.ParallaxImage
import parallax.render.ParallaxRenderer
import rotation.RotationAsker

/** Draws a parallax picture whose layers move with the device's tilt. */
open class ParallaxSurfaceView(context: Context, attrs: AttributeSet?) : GLSurfaceView(context, attrs) {
    val rotationAsker = RotationAsker()
    private val renderer: ParallaxRenderer

    init {
        setEGLContextClientVersion(2)
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        holder.setFormat(PixelFormat.TRANSLUCENT)
        renderer = ParallaxRenderer(context, rotationAsker)
        setRenderer(renderer)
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
