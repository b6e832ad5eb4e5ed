package preview.callbacks

import android.view.MotionEvent

/**
 * Callback for guide touch events.
 */
interface GuideTouchCallback {
    /**
     * Receives each touch event that reaches the guide.
     */
    fun handleTouch(event: MotionEvent)
}
