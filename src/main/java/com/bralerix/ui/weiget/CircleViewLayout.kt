/*
 * Draws a filled circle, with an optional ring on top of it, inside a view that measures itself
 * square. The constructor reads the styled attributes through the property setters, which copy
 * each colour and width into the matching Paint. The draw method then uses those paints together
 * with the current width.
 */
package com.bralerix.ui.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import com.bralerix.plugin.R.styleable

class CircleViewLayout @JvmOverloads constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int = 0): View(context, attr, defStyleAttr) {
    @ColorRes
    var bgColor = Color.WHITE
        set(value) {
            field = value
            bgPaint.color = value
        }
    var strokeColor = Color.WHITE
        set(value) {
            field = value
            strokePaint.color = value
            invalidate()
        }
    var strokeWidth = 0
        set(value) {
            field = value
            strokePaint.strokeWidth = value.toFloat()
            invalidate()
        }
    var strokeVisible = false
        set(value) {
            field = value
            invalidate()
        }
    private val bgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val array = context.obtainStyledAttributes(attr, styleable.CircleViewLayout)
        bgColor = array.getColor(0, Color.WHITE)
        // Falls back to 10 px when the attribute is absent, but the ring stays hidden unless
        // strokeVisible is also set.
        strokeWidth = array.getDimensionPixelSize(3, 10)
        strokeColor = array.getColor(1, Color.WHITE)
        strokeVisible = array.getBoolean(2, false)
        array.recycle()
        bgPaint.style = Paint.Style.FILL
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth.toFloat()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The radius comes from the width only, and onMeasure keeps width and height equal, so the
        // circle touches all four edges.
        canvas.drawCircle((width / 2F), (height / 2F), (width / 2F), bgPaint)
        if (strokeVisible) {
            // The ring is inset by half its width because a stroke is centred on its path. With
            // width 100 and stroke 10 the radius is 45, so the outer edge lands exactly at 50.
            canvas.drawCircle(
                (width / 2F),
                (height / 2F),
                (width / 2F) - strokeWidth / 2F,
                strokePaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the smaller of the two spec sizes whatever their mode, so a 300 by 200 spec yields
        // a 200 by 200 view.
        val size = minOf(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        setMeasuredDimension(size, size)
    }
}
