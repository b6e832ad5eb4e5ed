package com.bralerix.ui.weiget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that keeps scrolling on its own, [speed] pixels a frame (every [FRAME_MS] ms) along its layout direction,
 * until it is paused.
 */
class AutoScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    var paused = true
        set(value) {
            field = value
            if (value) removeCallbacks(step)
        }
    var speed = 0
        private set
    private var loop = false
    private var canTouch = true

    private val step: Runnable = object : Runnable {
        override fun run() {
            if (paused) return
            // A looping list starts over from its first item once it can go no further.
            val forward = if (layoutManager?.canScrollHorizontally() == true) canScrollHorizontally(1) else canScrollVertically(1)
            if (loop && !forward) scrollToPosition(0)
            if (layoutManager?.canScrollHorizontally() == true) scrollBy(speed, 0) else scrollBy(0, speed)
            postDelayed(this, FRAME_MS)
        }
    }

    /** Starts (or keeps) scrolling by [speed] pixels a frame. */
    fun scroll(speed: Int) {
        this.speed = speed
        paused = false
        removeCallbacks(step)
        postDelayed(step, FRAME_MS)
    }

    /** Whether the list starts over from its first item when it reaches its end. */
    fun setHasLoopEnabled(enabled: Boolean) {
        loop = enabled
    }

    /** Whether the user may drag the list; when not, touches pass it by. */
    fun setCanTouch(enabled: Boolean) {
        canTouch = enabled
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = canTouch && super.onInterceptTouchEvent(e)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean = canTouch && super.onTouchEvent(e)

    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }

    companion object {
        const val FRAME_MS = 16L
    }
}
