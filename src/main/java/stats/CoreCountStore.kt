package stats

import android.content.Context

/** Where the core counters (e.g. core_count_notification_click) are kept: the context their preferences belong to. */
class CoreCountStore private constructor() {
    var context: Context? = null

    companion object {
        @JvmStatic
        val instance = CoreCountStore()
    }
}
