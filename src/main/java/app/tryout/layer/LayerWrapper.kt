/*
 * Decorator base that forwards every overlay call to the wrapped layer. Geometry, points and
 * layout are final, so subclasses can change only drawing, panning and the aspect flag.
 */
package app.tryout.layer

import android.graphics.Canvas
import app.cropper.CropOverlay

open class LayerWrapper(val wrapped: CropOverlay) : CropOverlay {
    final override fun zoom(scale: Float) {
        wrapped.zoom(scale)
    }

    final override fun translate(x: Float, y: Float) {
        wrapped.translate(x, y)
    }

    final override val points: FloatArray
        get() = wrapped.points

    final override fun rotate(degree: Float, centerX: Float, centerY: Float) {
        wrapped.rotate(degree, centerX, centerY)
    }

    open override fun draw(canvas: Canvas) {
        wrapped.draw(canvas)
    }

    override fun canPan(): Boolean {
        return wrapped.canPan()
    }

    /**
     * Read once at construction, so later changes to the wrapped layer's aspect flag are not seen
     * here.
     */
    val innerFlag = wrapped.isFixedAspect
    override val isFixedAspect: Boolean
        get() = innerFlag

    final override fun layoutImage(width: Int, height: Int) {
        wrapped.layoutImage(width, height)
    }
}
