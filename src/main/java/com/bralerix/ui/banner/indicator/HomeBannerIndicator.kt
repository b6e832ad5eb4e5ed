/*
 * Draws the banner's page indicator as a row of round dots in normalColor, with the current page
 * shown as a wider rounded pill filled with a fixed two-colour linear gradient. onMeasure sizes
 * the view to exactly the row's width and the config height. onDraw lays items left to right with
 * itemGap between them, so the two methods must stay in step. Both skip their work when there are
 * fewer than two pages. The gradient is built once, on the first draw of the selected pill, from
 * the endpoints postValue computes.
 */
package com.bralerix.ui.banner.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import com.android.billingclient.api.h0_2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class HomeBannerIndicator @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseIndicator(context, attrs, defStyleAttr) {
    private val pillPaint = Paint()
    private val startColor = Color.parseColor("#FF01FFFD")
    private val endColor = Color.parseColor("#FF00FE72")
    /**
     * Created lazily in onDraw and reused afterwards, so a later change to selectedWidth or height
     * does not rebuild it.
     */
    private var gradient: LinearGradient? = null
    private var inactiveRadius: Int = 0
    private var activeRadius: Int = 0

    init {
        mPaint.style = Paint.Style.FILL
        // itemGap is the pixel gap between items in onDraw and onMeasure.
        config.itemGap = h0_2.a(2.0f)

        pillPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        // Both radii are fixed once here from normalWidth. A later change to normalWidth does not
        // update them.
        inactiveRadius = config.normalWidth / 2
        activeRadius = config.normalWidth / 2
    }

    override fun getIndicatorConfig() = config

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemCount = config.count
        // With zero or one page nothing is drawn, and onMeasure keeps the size the superclass
        // gave.
        if (itemCount <= 1) {
            return
        }
        var left = 0f
        for (i in 0 until itemCount) {
            mPaint.color =
                if (config.currentPosition == i) config.selectedColor else config.normalColor
            // The selected item is a pill selectedWidth wide. Every other item is a dot normalWidth
            // wide.
            val itemWidth = if (config.currentPosition == i) config.selectedWidth else config.normalWidth
            val roundRadius = if (config.currentPosition == i) activeRadius else inactiveRadius
            if (config.currentPosition == i) { // selected
                if (gradient == null) {
                    val width = config.selectedWidth
                    val height = config.height
                    postValue(width, height) { x0, y0, x1, y1 ->
                        gradient =
                            LinearGradient(x0, y0, x1, y1, startColor, endColor, Shader.TileMode.CLAMP)
                        pillPaint.shader = gradient
                    }
                    pillPaint.shader = gradient
                }
                canvas.drawRoundRect(
                    RectF(left, 0f, left + itemWidth, config.height.toFloat()),
                    roundRadius.toFloat(),
                    roundRadius.toFloat(),
                    pillPaint
                )
            } else {
                // The dot is centred at y = roundRadius, so it sits at the top edge, not in the
                // middle of the config height.
                canvas.drawCircle(
                    left + roundRadius,
                    roundRadius.toFloat(),
                    roundRadius.toFloat(),
                    mPaint
                )
            }
            // No gap follows the last item, which is why onMeasure counts itemCount - 1 gaps.
            left += (itemWidth + config.itemGap)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val itemCount = config.count
        if (itemCount <= 1) {
            return
        }
        // Example: 4 pages, gap 6, selectedWidth 20, normalWidth 8 gives 3*6 + 20 + 3*8 = 62,
        // matching how far onDraw paints.
        val backgroundWidth = (itemCount - 1) * config.itemGap + config.selectedWidth
        val backgroundDouble = (itemCount - 1) * config.normalWidth + backgroundWidth

        // Width and height come only from the config, so neither measure spec limits the result.
        val containerWidth = backgroundDouble
        setMeasuredDimension(
            containerWidth,
            config.height
        )
    }

    /**
     * Computes gradient endpoints from a 270 degree angle and half the box diagonal. Example:
     * width 20 and height 8 give a diagonal of sqrt(464) = 21.54, half 10.77. cos is about 0 and
     * sin is -1, so the start is about (0, -10.77) and the end about (30.77, 8), and the gradient
     * runs diagonally down and right across the pill.
     */
    private inline fun postValue(x1: Int, y1: Int, changed: (x0: Float, y0: Float, x1: Float, y1: Float) -> Unit) {
        val radius = Math.toRadians(270.0)
        val dx = x1 - 0
        val dy = y1 - 0
        val halfDiagonal = (sqrt((dy * dy + dx * dx).toDouble()).toFloat() / 2).toDouble()

        changed(
            0f + (halfDiagonal * cos(radius)).toFloat(),
            0f + (halfDiagonal * sin(radius)).toFloat(),
            x1 - (halfDiagonal * sin(radius)).toFloat(),
            y1 - (halfDiagonal * cos(radius)).toFloat()
        )
    }
}
