/*
 * A suspend extension on the layout that dispatches DOWN, a series of MOVEs and then UP, all with
 * one lastDownTime, through handleSimulatedEvent. The caller's FloatRefs are changed in place, so
 * their final values are the point where the swipe ended.
 */
package com.garnera.wallpaper.preview

import android.os.SystemClock
import android.view.MotionEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Plays one simulated swipe of the hand; after three runs the guide finishes, otherwise it is rescheduled.
internal suspend fun MotPreviewGuideLayout.simulationTouchEvent(
    centerX: Ref.FloatRef,
    centerY: Ref.FloatRef
) {
    // down
    lastDownTime = SystemClock.uptimeMillis()
    // DOWN is sent at the current values of the refs.
    handleSimulatedEvent(
        createTouchEvent(
            lastDownTime,
            MotionEvent.ACTION_DOWN,
            centerX.element,
            centerY.element
        )
    )

    // move
    for (every in (0..40)) {
        // The range 0..40 gives 41 steps, for a total move of (-246, +410) pixels over at least
        // 410 ms.
        val offsetX = 6.0f
        val offsetY = 10.0f
        // The refs are changed in place. Reusing them without a reset starts the next run where
        // this one ended.
        centerX.element -= offsetX
        centerY.element += offsetY
        // This is a suspension point. Cancelling the coroutine stops the swipe here, and no UP is
        // sent.
        delay(10)
        handleSimulatedEvent(
            createTouchEvent(
                lastDownTime,
                MotionEvent.ACTION_MOVE,
                centerX.element,
                centerY.element
            )
        )
    }

    // up
    handleSimulatedEvent(
        createTouchEvent(
            lastDownTime,
            MotionEvent.ACTION_UP,
            centerX.element,
            centerY.element
        )
    )

    // The count goes 1 and 2, each followed by a run rescheduled after 1200 ms, and the third run
    // finishes the guide.
    guideRunCount++
    if (guideRunCount >= 3) {
        onGuideStateListener?.onFinish()
    } else {
        handler.sendEmptyMessageDelayed(1, 1_200)
    }
}
