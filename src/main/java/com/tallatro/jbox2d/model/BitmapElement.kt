/*
 * Pairs a bitmap with a density and a circle flag, works out its size and aspect ratio once
 * (200×100 gives 2.0), and uploads it as a GL texture on first use, with id 0 meaning none is
 * loaded.
 */
package com.tallatro.jbox2d.model

import android.graphics.Bitmap
import android.opengl.GLES20
import app.gl.GlUtils

data class BitmapElement(private val bitmap: Bitmap, val density: Float, val circle: Boolean) {

    val width = bitmap.width.toFloat()

    val height = bitmap.height.toFloat()

    val aspectRatio = width / height

    var texture: Int = 0

    fun loadTextureIfNeeded() {
        // Once the bitmap is recycled no upload happens, and texture stays 0.
        if (bitmap.isRecycled) return
        if (texture == 0) {
            texture = GlUtils.loadTexture(bitmap)
        }
    }

    fun recycle() {
        bitmap.recycle()
        if (texture != 0) {
            // Deleting a GL texture needs a current GL context, so this part only works on the GL
            // thread.
            GLES20.glDeleteTextures(1, intArrayOf(texture), 0)
            texture = 0
        }
    }

}
