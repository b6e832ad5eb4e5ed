package com.bralerix.ui.weiget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that keeps scrolling on its own, [speed] pixels a frame along its layout direction, until
 * it is paused.
 */
class AutoScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    var paused = true
        set(value) {
            field = value
            if (value) removeCallbacks(step)
        }
    private var speed = 0

    private val step: Runnable = object : Runnable {
        override fun run() {
            if (paused) return
            if (layoutManager?.canScrollHorizontally() == true) scrollBy(speed, 0) else scrollBy(0, speed)
            postOnAnimation(this)
        }
    }

    /** Starts (or keeps) scrolling by [speed] pixels a frame. */
    fun scroll(speed: Int) {
        this.speed = speed
        paused = false
        removeCallbacks(step)
        postOnAnimation(step)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }
}
