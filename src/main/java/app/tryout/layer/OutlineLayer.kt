/*
 * Draws the wrapped layer, then strokes its outline on top.
 */
package app.tryout.layer

import android.graphics.Canvas
import android.graphics.Paint
import app.cropper.CropOverlay

class OutlineLayer(layer: CropOverlay, color: Int, strokeWidth: Float) : LayerWrapper(layer) {
    /**
     * Stroke style draws lines only. Colour and width are fixed by the constructor.
     */
    val outlinePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.strokeWidth = strokeWidth
            this.style = Paint.Style.STROKE
        }

    /**
     * points holds four x,y corner pairs. The lines join corners 0→1→2→3 and back to 0, which
     * closes the shape.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val pts = points
        canvas.drawLine(pts[0], pts[1], pts[2], pts[3], outlinePaint)
        canvas.drawLine(pts[2], pts[3], pts[4], pts[5], outlinePaint)
        canvas.drawLine(pts[4], pts[5], pts[6], pts[7], outlinePaint)
        canvas.drawLine(pts[6], pts[7], pts[0], pts[1], outlinePaint)
    }
}
