package stats

import app.event.EventParams
import app.tracker.ActivityTracker
import appcontext.AppContextHolder

/**
 * Which keyboard feature is used in which app: each use of feature [report]'s number (4: the keyboard menu) is
 * tracked as the event "kb_usage_<feature>" with the package of the app being typed in ("pkg").
 */
class UsageReporter private constructor() {

    fun report(feature: Int, packageName: String?) {
        ActivityTracker.trackEvent(
            AppContextHolder.getInstance().getContext(), "kb_usage", feature.toString(),
            EventParams().put("pkg", packageName)
        )
    }

    companion object {
        private val instance = UsageReporter()

        @JvmStatic
        fun getInstance(): UsageReporter = instance
    }
}
