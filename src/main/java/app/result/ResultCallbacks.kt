package app.result

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** Results of pages that the Mine tab's pages open for a result. */
object ResultCallbacks {
    /** The keyboard setup page: nothing to take from it, the page reloads its list when it starts again. */
    @JvmField
    val SETUP_RESULT = ActivityResultCallback<ActivityResult> { }
}
