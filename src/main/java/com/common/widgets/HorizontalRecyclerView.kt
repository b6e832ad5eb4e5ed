/*
 * A horizontal list that decides, gesture by gesture, whether its parent may intercept touches.
 * dispatchTouchEvent acts only when the list can scroll horizontally in at least one direction. On
 * down it blocks the parent and records the down position in downX and downY. On move it compares
 * the offset from that point to choose an owner. On up or cancel it releases the parent again.
 */
package com.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewConfigurationCompat
import kotlin.math.abs
import kotlin.math.sign

/**
 * 解决横向滑动和父控件上下滑动冲突问题
 */
class HorizontalRecyclerView : RecyclerView {
    private val touchSlop: Int
    private var downX = 0f
    private var downY = 0f
    private val context: Context

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        this.context = mContext
        // The paging touch slop, scaled for the display, is the horizontal distance threshold used
        // when handling moves.
        this.touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(mContext))
    }

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) return super.dispatchTouchEvent(null)

        // If the content fits in both directions, the parent is never blocked and events pass
        // straight to RecyclerView.
        if (canScrollHorizontally(-1) || canScrollHorizontally(1)) {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val distanceX = e.x - downX
                    val distanceY = e.y - downY
                    // Vertical intent wins easily: dx 20 and dy 11 give 11 > 10, so the parent is
                    // released and may scroll vertically.
                    if (abs(distanceY) * 1f > abs(distanceX) * 0.5f) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else if (abs(distanceX) * 0.5f > touchSlop) {
                        // A rightward drag (distanceX > 0) tests direction -1, the start. At that
                        // edge the parent gets the gesture back.
                        if (canScrollHorizontally(-sign(distanceX).toInt())) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(e)
    }

}
