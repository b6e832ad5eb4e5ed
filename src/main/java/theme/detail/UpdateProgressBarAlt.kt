/*
 * Shows a download percentage in the dialog's progress bar and its text label.
 */
package theme.detail

class UpdateProgressBarAlt(private val context: ThemeUnlockDialogFragment) : Function1<Int, Unit> {
    override fun invoke(progress: Int) {
        // Out-of-range values leave the display unchanged: 100 shows "100%", 150 is ignored.
        if (progress in 0..100) {
            context.binding.downloadProgress.progress = progress
            context.binding.downloadPercentText.text = "${progress}%"
        }
    }
}
