/*
 * Wraps a RecyclerView and, while intercepting touches, tells its parent whether it may take the
 * gesture. Mostly horizontal drags keep the parent out, and mostly vertical ones release it. The
 * check is skipped when the adapter holds at most one item. onFinishInflate must find a direct
 * RecyclerView child before any touch handling.
 */
package com.bralerix.ui.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0): LinearLayout(context, attrs, defStyle) {
    private var recyclerView: RecyclerView? = null
    private var downX = 0
    private var downY = 0
    /**
     * Never changed in this class, so ACTION_DOWN always lets the parent intercept until a move
     * decides.
     */
    private var parentInterceptAllowed = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RecyclerView) {
                recyclerView = child
                break
            }
        }
        if (recyclerView == null) {
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A missing adapter counts as several items, so steering still runs. An adapter with 0 or
        // 1 items bypasses it.
        val singleItem = if (recyclerView?.adapter != null) {
            (recyclerView?.adapter?.itemCount ?: 0) <= 1
        } else {
            false
        }
        if (singleItem) return super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(!parentInterceptAllowed)
            }
            MotionEvent.ACTION_MOVE -> {
                // Horizontal drags stay with this view, vertical ones may go to the parent
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                // For example, dx 30 and dy 10 keep the gesture here, while equal distances hand
                // it to the parent.
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Releasing on up or cancel keeps the block from carrying into the next gesture.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
