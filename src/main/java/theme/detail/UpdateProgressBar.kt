/*
 * Shows a download percentage in the dialog's progress bar and its text label.
 */
package theme.detail

import com.bralerix.ui.themes.detail.UnlockDialogFragment

class UpdateProgressBar(private val context: UnlockDialogFragment) : Function1<Int, Unit> {
    override fun invoke(progress: Int) {
        // Values outside 0..100 are dropped and the last display stays: 42 shows "42%", while -1
        // or 101 change nothing.
        if (progress in 0..100) {
            context.binding.downloadProgress.progress = progress
            context.binding.downloadPercentText.text = "${progress}%"
        }
    }
}
