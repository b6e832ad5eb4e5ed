/*
 * Touch contract: hitTest claims a touch, onScroll drags, consumeTap handles taps, reset clears
 * state.
 */
package app.tryout.layer

import android.view.MotionEvent

interface InteractiveLayer {
    fun hitTest(x: Float, y: Float): Boolean
    fun consumeTap(): Boolean
    fun reset()
    fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float)
}
