package renvatro

import com.bralerix.ui.themes.download.RenvaTroActivity
import java.util.TimerTask

/**
 * Timer task that posts an update to the activity's UI thread
 */
class ProgressPollTask(private val activity: RenvaTroActivity) :
    TimerTask() {


    companion object {
        const val INITIAL_DELAY = 0
    }
    override fun run() {

        // Runs on the timer thread, so the update is posted to the UI thread and skipped without a
        // binding.
        activity.binding?.root?.post { activity.updateDownloadProgress() }
    }
}
