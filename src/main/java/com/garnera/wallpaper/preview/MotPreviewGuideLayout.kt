/*
 * Drives a scripted demo gesture with a hand image, which is the layout's first child.
 * onSizeChanged centres the hand and posts message 1 after 800 ms to a Handler served by
 * GuideMessageHandler. Every simulated event goes through handleSimulatedEvent. That method moves
 * the hand by the delta from the previous event, snaps it back on up or cancel, and forwards the
 * event to onGuideStateListener. cancelGuide cancels the MainScope and the pending messages. After
 * that the scope cannot launch again.
 */
package com.garnera.wallpaper.preview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.InputDevice
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import preview.callbacks.GuideMessageHandler
import preview.callbacks.GuideTouchListener

class MotPreviewGuideLayout constructor(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs) {
    companion object {
        const val ZERO = 0
    }

    /**
     * This scope runs on the main thread and is cancelled once in cancelGuide; it is never
     * recreated.
     */
    internal val scope: CoroutineScope = MainScope()
    internal val handler: Handler = Handler(Looper.getMainLooper(), GuideMessageHandler(this))
    internal var devMode = false
    /**
     * This is null when the first child is not an AppCompatImageView, and every hand move then
     * does nothing.
     */
    internal var handView: AppCompatImageView? = null
    var onGuideStateListener: OnGuideStateListener? = null
    /**
     * This is the hand's resting position, set on each size change.
     */
    internal var centerX: Float = ZERO.toFloat()
    internal var centerY: Float = ZERO.toFloat()
    /**
     * All events of one swipe share this as their downTime.
     */
    internal var lastDownTime: Long = SystemClock.uptimeMillis()
    /**
     * The previous event's position is the base for the next move delta.
     */
    private var lastTouchX: Float = ZERO.toFloat()
    private var lastTouchY: Float = ZERO.toFloat()
    /**
     * simulationTouchEvent increments this once per finished swipe and ends the guide at 3.
     */
    internal var guideRunCount = ZERO
    /**
     * The same listener instance serves both the layout and the hand.
     */
    private val touchListener: GuideTouchListener = GuideTouchListener(this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnTouchListener(touchListener)
        handView = getChildAt(ZERO) as? AppCompatImageView
        handView?.setOnTouchListener(touchListener)
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        // For example, a 1080×1920 size gives a centre of (540, 960). The hand's top-left corner
        // is placed there.
        centerX = width / 2f
        centerY = height / 2f
        handView?.apply {
            x = centerX
            y = centerY
        }
        // Each size change posts one more delayed message 1.
        handler.sendEmptyMessageDelayed(1, 800)
    }

    internal fun createTouchEvent(
        downTime: Long,
        action: Int,
        x: Float,
        y: Float
    ): MotionEvent {
        // There is a single finger pointer with id 0.
        val pointerProperty = MotionEvent.PointerProperties().apply {
            id = ZERO
            toolType = MotionEvent.TOOL_TYPE_FINGER
        }
        val pointerCoord = MotionEvent.PointerCoords().apply {
            this.x = x
            this.y = y
        }
        // eventTime is taken fresh on every call while downTime stays fixed, so a gesture's events
        // advance in time from one shared down.
        return MotionEvent.obtain(
            downTime,
            SystemClock.uptimeMillis(),
            action,
            1,
            arrayOf(pointerProperty),
            arrayOf(pointerCoord),
            ZERO,
            ZERO,
            0f,
            0f,
            2,
            ZERO,
            InputDevice.SOURCE_TOUCHSCREEN,
            ZERO
        )
    }

    internal fun handleSimulatedEvent(event: MotionEvent) {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            // For example, going from (540, 960) to (534, 970) shifts the hand by (-6, +10).
            MotionEvent.ACTION_MOVE -> {
                handView?.apply {
                    this.x += x - lastTouchX
                    this.y += y - lastTouchY
                }

            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handView?.apply {
                    this.x = centerX
                    this.y = centerY
                }
            }
        }
        // These are updated after every action, including DOWN, so the first MOVE is measured from
        // the down point.
        lastTouchX = x
        lastTouchY = y
        // The event is forwarded after the hand has been moved.
        onGuideStateListener?.onGuideEvent(event)
    }

    internal fun cancelGuide() {
        scope.cancel()
        // This removes the pending message 1. The next line removes only messages and callbacks
        // whose token is this layout.
        handler.removeMessages(1)
        handler.removeCallbacksAndMessages(this)
    }

    interface OnGuideStateListener {
        fun onGuideEvent(event: MotionEvent)
        fun onFinish()
    }
}
