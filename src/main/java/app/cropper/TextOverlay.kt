/*
 * Fills the overlay contract for a text string: it never allows panning, reports a free aspect,
 * and draws the text at the canvas origin with a default paint, inside a saved canvas state.
 */
package app.cropper

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect

class TextOverlay : CropOverlay {
    /**
     * Must be assigned before draw; reading a lateinit property before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var text: String

    override val isFixedAspect: Boolean
        get() = false

    override fun canPan(): Boolean {
        return false
    }

    override fun layoutImage(width: Int, height: Int) {
        throw NullPointerException()
    }


    override fun zoom(scale: Float) {
        throw NullPointerException()
    }

    fun prepareText() {
        val bounds: Rect = Rect()
        text.length
        throw NullPointerException()
    }

    override fun translate(dx: Float, dy: Float) {
        throw NullPointerException()
    }

    override fun rotate(degrees: Float, px: Float, py: Float) {
        throw NullPointerException()
    }

    override fun draw(canvas: Canvas) {
        val save: Int = canvas.save()
        canvas.concat(null as Matrix?)
        try {
            // In drawText, y is the baseline, so at (0, 0) most of each glyph lands above the
            // origin.
            canvas.drawText(
                text,
                0F,
                0F,
                Paint()
            )
        } finally {
            // Running this in finally restores the canvas state even if drawing throws, so later
            // drawing on the same canvas is not left transformed.
            canvas.restoreToCount(save)
        }
    }

    override val points: FloatArray
        get() = throw NullPointerException()
}
