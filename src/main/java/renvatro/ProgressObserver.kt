/*
 * Mirrors download progress onto the activity's progress bar and percentage label, and switches to
 * the done state once progress is 100.
 */
package renvatro

import com.bralerix.ui.themes.download.RenvaTroActivity

/**
 * Progress observer
 */
class ProgressObserver(private val activity: RenvaTroActivity) :
    Function1<Int, Unit> {

    override fun invoke(progress: Int) {

        // Values below 0 or above 100 skip the display update.
        if (progress >= 0 && progress < 101) {
            activity.binding!!.statusBarBinding.progressBar.progress = progress
            activity.binding!!.statusBarBinding.progressText.text = "$progress%"
        }

        if (progress == 100) {
            activity.showDoneState()
        }
    }
}
