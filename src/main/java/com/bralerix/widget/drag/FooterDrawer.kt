package com.bralerix.widget.drag

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

/**
 * Draws the footer that a DragContainer shows while its list is dragged past the end: a rounded
 * panel with a word that changes once the drag is far enough to count.
 */
class FooterDrawer(builder: Builder) {

    class Builder(val context: Context) {
        private val density = context.resources.displayMetrics.density
        var footerWidth: Float = 64 * density
        var triggerDistance: Float = 48 * density
        var panelColor: Int = Color.rgb(0xEE, 0xE6, 0xF2)
        var textColor: Int = Color.rgb(0x55, 0x3B, 0x66)
        var textSize: Float = 12 * density
        var pullText: String = "More"
        var releaseText: String = "Release"
    }

    val footerWidth = builder.footerWidth
    val triggerDistance = builder.triggerDistance
    private val pullText = builder.pullText
    private val releaseText = builder.releaseText
    private val panelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = builder.panelColor }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.textColor
        textSize = builder.textSize
        textAlign = Paint.Align.CENTER
    }
    private val rect = RectF()

    /** Draws the footer into the strip [right - offset, right] of the container. */
    fun draw(canvas: Canvas, right: Float, height: Float, offset: Float) {
        if (offset <= 0f) return
        rect.set(right - offset, 0f, right, height)
        canvas.drawRoundRect(rect, offset / 2, offset / 2, panelPaint)
        val text = if (offset >= triggerDistance) releaseText else pullText
        canvas.drawText(text, rect.centerX(), rect.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }
}
