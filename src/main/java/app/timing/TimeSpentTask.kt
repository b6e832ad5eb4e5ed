/*
 * Records a time-spent point on the shared TimingState session: it makes sure a session exists and
 * stamps it, arms a session timeout when no activity is active, and reports the whole seconds
 * since the last resume as a time-spent event. The scheduled task handle is stored in
 * TimingState.pendingTask under the shared lock, and the session is saved last.
 */
package app.timing

import android.os.Bundle
import com.facebook.appevents.n_2
import com.facebook.internal.g_2
import appcontext.AppContextHolder
import java.util.concurrent.TimeUnit

/** Updates the current session, schedules its timeout when no activity is active and logs the time spent on the view. */
class TimeSpentTask(
    @JvmField val timestamp: Long,
    @JvmField val activityName: String,
) : Runnable {
    override fun run() {
        if (TimingState.session == null) {
            TimingState.session = ActivitySession(timestamp, null)
        }
        TimingState.session?.lastTimestamp = timestamp
        // A SessionTimeoutTask is scheduled only when activeCount is zero or below; its handle
        // replaces any previous pendingTask.
        if (TimingState.activeCount.get() <= 0) {
            val timeoutTask = SessionTimeoutTask(timestamp, activityName)
            synchronized(TimingState.lock) {
                val settings = g_2.b(AppContextHolder.appId())
                // Session timeout in seconds, 60 when no settings are available
                TimingState.pendingTask = TimingState.scheduler.schedule(
                    timeoutTask,
                    (settings?.b ?: 60).toLong(),
                    TimeUnit.SECONDS,
                )
            }
        }
        // Integer division drops the remainder: 2500 ms gives 2 seconds, 900 ms gives 0 and no
        // event; an unset lastResumeMillis also gives 0.
        val elapsed = if (TimingState.lastResumeMillis > 0L) {
            (timestamp - TimingState.lastResumeMillis) / 1000
        } else {
            0L
        }
        val context = AppContextHolder.applicationContext()
        val appId = AppContextHolder.appId()
        // The event is sent only when settings exist, their d flag is set, elapsed is positive and
        // logging is enabled.
        g_2.f(appId, false)?.let { settings ->
            if (settings.d && elapsed > 0L) {
                val logger = n_2(context, null)
                val params = Bundle(1).apply {
                    putCharSequence("fb_aa_time_spent_view_name", activityName)
                }
                if (AppContextHolder.isLoggingEnabled()) {
                    logger.c(
                        "fb_aa_time_spent_on_view",
                        elapsed.toDouble(),
                        params,
                        false,
                        TimingState.params(),
                    )
                }
            }
        }
        TimingState.session?.save()
    }
}
