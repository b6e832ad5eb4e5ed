/*
 * Makes an image follow a real finger drag. Its translation moves by the change in raw screen
 * coordinates. On up or cancel, it resets to the left and top of the visible rect recorded once at
 * inflate. Every event is passed to touchBlocking, and the view always consumes touches.
 */
package com.garnera.wallpaper.preview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

internal class MotPreviewHandView constructor(
    context: Context,
    attrs: AttributeSet?
) :
    AppCompatImageView(context, attrs) {

    private var lastRawX: Float = 0f
    private var lastRawY: Float = 0f
    private val initialBounds: Rect = Rect()
    var touchBlocking: ((MotionEvent) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The rect is cleared so the reset uses only this one reading, which is never refreshed.
        initialBounds.setEmpty()
        this.getGlobalVisibleRect(initialBounds)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX
        val y = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_MOVE -> {
                // Raw coordinates keep the delta in screen space, so moving the view does not
                // distort it.
                this.translationX += x - lastRawX
                this.translationY += y - lastRawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                this.translationX = initialBounds.left.toFloat()
                this.translationY = initialBounds.top.toFloat()
            }
        }
        // The last position is stored after every action, so the first MOVE measures from DOWN.
        lastRawX = x
        lastRawY = y
        touchBlocking?.invoke(event)
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }
}
