package com.bralerix.widget.drag

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import listener.ActionCallback

/**
 * Holds a horizontal list. Dragging the list on past its last item pulls out the footer that the
 * FooterDrawer paints; letting go once the footer is out far enough tells the drag listener.
 */
class DragContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var footerDrawer: FooterDrawer? = null
    private var dragListener: ActionCallback? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var offset = 0f

    init {
        setWillNotDraw(false)
    }

    fun setFooterDrawer(drawer: FooterDrawer?) {
        footerDrawer = drawer
    }

    fun setDragListener(listener: ActionCallback?) {
        dragListener = listener
    }

    private fun content(): View? = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_MOVE -> {
                val child = content() ?: return false
                // Only a leftward drag with the list already at its end pulls the footer out.
                if (footerDrawer != null && downX - ev.x > touchSlop && !child.canScrollHorizontally(1)) {
                    downX = ev.x
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val drawer = footerDrawer ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_MOVE -> setOffset((downX - event.x).coerceIn(0f, drawer.footerWidth))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val reached = offset >= drawer.triggerDistance
                setOffset(0f)
                if (reached && event.actionMasked == MotionEvent.ACTION_UP) {
                    dragListener?.onAction()
                }
            }
        }
        return true
    }

    private fun setOffset(value: Float) {
        offset = value
        content()?.translationX = -value
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        footerDrawer?.draw(canvas, width.toFloat(), height.toFloat(), offset)
    }
}
