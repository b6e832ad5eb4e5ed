package tryout

import android.content.Context

/** Whether the try-out keyboard (TryoutKeyboardActivity) can open on a theme. */
object TryoutHelper {
    /** A DIY theme is found by its time stamp: without one there is nothing to try out. */
    fun canStartTryout(context: Context, source: String, name: String, timeStamp: String): Boolean = timeStamp.isNotEmpty()
}
