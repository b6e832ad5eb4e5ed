package preview.callbacks

import android.view.MotionEvent
import android.view.View
import com.garnera.wallpaper.preview.MotPreviewGuideLayout
import com.bralerix.widget.ViewVisibilityUtils

/**
 * Handles user touch to exit guide mode.
 * Any touch on the guide overlay dismisses it.
 */
class GuideTouchListener(private val guideLayout: MotPreviewGuideLayout) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // devMode works as a one-shot flag. Only the first touch ends the guide, and later touches
        // are consumed with no effect.
        if (!guideLayout.devMode) {
            guideLayout.devMode = true
            guideLayout.cancelGuide()
            guideLayout.handView?.let { ViewVisibilityUtils.hide(it) }

            // The up event closes the simulated gesture that began at lastDownTime.
            val upEvent = guideLayout.createTouchEvent(guideLayout.lastDownTime, MotionEvent.ACTION_UP, guideLayout.centerX, guideLayout.centerY)
            guideLayout.handleSimulatedEvent(upEvent)
            guideLayout.onGuideStateListener?.onFinish()
        }
        return true
    }
}
