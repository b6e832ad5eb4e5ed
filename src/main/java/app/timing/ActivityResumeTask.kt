/*
 * Handles an activity resume against the shared TimingState session: with none it creates one and
 * logs a start; otherwise the gap since the last event either ends and restarts the session,
 * counts an interaction, or does nothing. The timestamp is then updated and the session saved.
 */
package app.timing

import android.content.Context
import com.facebook.internal.g_2
import appcontext.AppContextHolder

/** Starts a new session or continues the current one, depending on the time since its last event. */
class ActivityResumeTask(
    @JvmField val timestamp: Long,
    @JvmField val activityName: String,
    @JvmField val appContext: Context,
) : Runnable {
    override fun run() {
        val prevTs: Long? = TimingState.session?.lastTimestamp

        if (TimingState.session == null) {
            TimingState.session = ActivitySession(timestamp, null)
            TimingReporter.logStart(activityName, TimingState.sourceInfo, appContext)
        } else if (prevTs != null) {
            val gap = timestamp - prevTs
            val settings = g_2.b(AppContextHolder.appId())
            // The threshold is the settings value in seconds times 1000; with the default 60, a
            // 90000 ms gap restarts the session, 5000 ms counts an interaction, and 800 ms changes
            // nothing but the timestamp.
            if (gap > (settings?.b ?: 60) * 1000) {
                TimingReporter.logEnd(activityName, TimingState.session, TimingState.sourceInfo)
                TimingReporter.logStart(activityName, TimingState.sourceInfo, appContext)
                TimingState.session = ActivitySession(timestamp, null)
            } else if (gap > 1000L) {
                TimingState.session?.interactionCount = (TimingState.session?.interactionCount ?: 0) + 1
            }
        }
        TimingState.session?.lastTimestamp = timestamp
        TimingState.session?.save()
    }
}
