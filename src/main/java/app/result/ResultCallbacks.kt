package app.result

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result callbacks that need no page: the Mine pages only wait for the keyboard setup (and the DIY
 * creator) to return, and refresh their lists when they show again.
 */
object ResultCallbacks {
    @JvmField
    val SETUP_RESULT = ActivityResultCallback<ActivityResult> { }

    @JvmField
    val DIY_RESULT = ActivityResultCallback<ActivityResult> { }
}
