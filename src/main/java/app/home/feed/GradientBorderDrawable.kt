/*
 * Draws a rounded-rectangle border filled with a horizontal gradient. It fills the outer rounded
 * rectangle, then erases the inner one inside an offscreen layer, which leaves a ring. The two
 * paths, the shader and the layer rectangle are rebuilt only when the bounds' width or height
 * differs from the cached size. Alpha and color filters are ignored.
 */
package app.home.feed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class GradientBorderDrawable(inset: Int) : Drawable() {

    var cornerRadius: Float = 0f

    /**
     * Distance of the inner cut-out from each edge, which is the border thickness on that side;
     * for 100x40 bounds with inset 4 the hole runs from (4,4) to (96,36).
     */
    var insetLeft: Int = inset
    var insetRight: Int = inset
    var insetTop: Int = inset
    var insetBottom: Int = inset

    var gradientColors: IntArray? = null

    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var outerPath: Path = Path()
    var innerPath: Path = Path()
    var gradient: LinearGradient? = null
    var gradientRect: RectF? = null

    /**
     * Null until the first draw, so the first call always builds the paths.
     */
    var cachedWidth: Int? = null
    var cachedHeight: Int? = null

    override fun draw(canvas: Canvas) {
        val b = bounds
        val w = b.width()
        val h = b.height()

        if (b.width() != cachedWidth || b.height() != cachedHeight) {
            outerPath.reset()
            innerPath.reset()

            // Both paths start at (0,0) and use only the bounds' width and height, not the bounds'
            // left and top.
            outerPath.addRoundRect(
                0f, 0f,
                w.toFloat(), h.toFloat(),
                cornerRadius, cornerRadius,
                Path.Direction.CW
            )

            innerPath.addRoundRect(
                insetLeft.toFloat(), insetTop.toFloat(),
                (w - insetRight).toFloat(), (h - insetBottom).toFloat(),
                cornerRadius, cornerRadius,
                Path.Direction.CW
            )

            // With no colors set, the paint keeps whatever shader it already had.
            gradientColors?.let {
                // The gradient spans the full width at y=0, and null positions spread the colors
                // evenly.
                gradient = LinearGradient(
                    0f, 0f, w.toFloat(), 0f,
                    it, null, Shader.TileMode.REPEAT
                )
                paint.shader = gradient
            }

            gradientRect = RectF(
                0f, 0f,
                w.toFloat(), h.toFloat()
            )

            cachedWidth = w
            cachedHeight = h
        }

        // The offscreen layer confines the CLEAR step to this drawable's own pixels; without it
        // the inner path would also erase whatever was drawn beneath.
        val layerId = canvas.saveLayer(
            gradientRect,
            null,
            Canvas.ALL_SAVE_FLAG
        )

        canvas.drawPath(outerPath, paint)
        // CLEAR punches out the inner path, and resetting the xfermode afterwards lets the next
        // outer fill draw normally.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawPath(innerPath, paint)
        paint.xfermode = null
        
        canvas.restoreToCount(layerId)
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.UNKNOWN
}
