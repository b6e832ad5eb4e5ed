/*
 * Paints its text with a left-to-right gradient between two colours. The setters only store the
 * colours. The shader is built from the stored pair in onSizeChanged, or at once when
 * applyGradient is called with explicit colours.
 */
package com.bralerix.ui.weiget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private var startColor: Int? = null
    private var endColor: Int? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradient(startColor, endColor)
    }

    /**
     * Storing a colour does not repaint; it takes effect at the next size change.
     */
    fun setStartColor(color: Int) {
        startColor = color
    }

    fun setEndColor(color: Int) {
        endColor = color
    }

    fun applyGradient(startColor: Int?, endColor: Int?) {
        if (startColor != null && endColor != null) {
            // Spans x 0 to the measured width, so a call before measurement gives a gradient of
            // zero width. CLAMP extends the end colours beyond that span.
            val shader: Shader = LinearGradient(
                0F,
                0F,
                measuredWidth.toFloat(),
                0F,
                intArrayOf(startColor, endColor),
                null,
                Shader.TileMode.CLAMP
            )
            paint.shader = shader
        }
    }
}
