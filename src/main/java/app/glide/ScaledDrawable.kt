package app.glide

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/** Draws [drawable] at a fixed intrinsic size ([State.width] x [State.height]) instead of its own. */
class ScaledDrawable(private val state: State, private val drawable: Drawable) : Drawable() {

    class State(val constantState: ConstantState?, val width: Int, val height: Int) : ConstantState() {
        override fun newDrawable(): Drawable =
            ScaledDrawable(this, constantState?.newDrawable() ?: throw IllegalStateException("no state"))

        override fun getChangingConfigurations(): Int = constantState?.changingConfigurations ?: 0
    }

    override fun getIntrinsicWidth(): Int = state.width

    override fun getIntrinsicHeight(): Int = state.height

    override fun onBoundsChange(bounds: Rect) {
        drawable.bounds = bounds
    }

    override fun draw(canvas: Canvas) = drawable.draw(canvas)

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getConstantState(): ConstantState = state
}
