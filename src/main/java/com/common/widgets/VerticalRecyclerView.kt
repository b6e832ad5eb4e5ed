/*
 * A vertical list that decides, gesture by gesture, whether its parent may intercept touches. It
 * acts only when it can scroll vertically in at least one direction. It claims the gesture on down
 * and frees it on up or cancel. On move, it hands the gesture back for mostly horizontal drags, or
 * when it cannot scroll further in the drag direction.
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
 * 解决竖向滑动和父控件上下滑动冲突问题
 */
class VerticalRecyclerView : RecyclerView {
    private val touchSlop: Int
    private var downX = 0f
    private var downY = 0f
    /**
     * While true, upward finger drags stay with this list even when it cannot scroll further
     * toward the end.
     */
    var hasLoadMore = true
    private val context: Context

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        this.context = mContext
        this.touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(mContext))
    }

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) return super.dispatchTouchEvent(null)

        if (canScrollVertically(-1) || canScrollVertically(1)) {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val distanceX = e.x - downX
                    val distanceY = e.y - downY
                    // A horizontal drag needs twice the vertical offset: dx 30 and dy 14 give 15 >
                    // 14, so the parent is released.
                    if (abs(distanceX) * 0.5f > abs(distanceY) * 1f) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else if (abs(distanceY) * 1f > touchSlop) {
                        // An upward drag (distanceY negative) tests direction 1 and a downward
                        // drag tests -1. When hasLoadMore is true, an upward or zero drag is kept
                        // whatever the scroll state.
                        if ((hasLoadMore && distanceY <= 0f) || canScrollVertically(-sign(distanceY).toInt())) {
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
