package preview.callbacks

import android.os.Handler
import android.os.Message
import com.garnera.wallpaper.preview.MotPreviewGuideLayout
import com.garnera.wallpaper.preview.simulationTouchEvent
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Handles guide animation messages for the preview guide layout.
 * Triggers simulated touch events while fewer than three runs have happened.
 */
class GuideMessageHandler(private val guideLayout: MotPreviewGuideLayout) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // Messages other than 1 are ignored, as is every message after three guide runs. Returning
        // false lets the Handler handle the message too.
        if (msg.what == 1 && guideLayout.guideRunCount < 3) {
            // The layout centre is the starting point. It is handed to the coroutine in mutable
            // Ref holders.
            val startX = Ref.FloatRef().apply { element = guideLayout.centerX }
            val startY = Ref.FloatRef().apply { element = guideLayout.centerY }
            guideLayout.scope.launch { guideLayout.simulationTouchEvent(startX, startY) }
        }
        return false
    }
}
