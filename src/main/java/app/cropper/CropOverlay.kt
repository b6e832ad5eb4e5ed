/*
 * Declares the operations a crop layer offers: layout inside a view, zoom, pan, rotate, drawing
 * and its mapped corner points.
 */
package app.cropper

import android.graphics.Canvas

interface CropOverlay {
    val isFixedAspect: Boolean
    val points: FloatArray
    fun canPan(): Boolean
    fun layoutImage(width: Int, height: Int)
    fun zoom(scale: Float)
    fun translate(dx: Float, dy: Float)
    fun rotate(degrees: Float, px: Float, py: Float)
    fun draw(canvas: Canvas)
}
