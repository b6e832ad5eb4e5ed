/*
 * Callback that moves the download progress bar to the received value, ignoring values outside
 * 0..100, so 120 or -1 leaves the bar unchanged.
 */
package diy.complete

import app.ui.binding.ToolbarListBinding
import com.quaberia.diy.theme.complete.DiyUnlockDialogFragment

class ProgressUpdateLambda(private val fragment: DiyUnlockDialogFragment) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        if (progress in 0..100) {
            val binding = fragment.viewBinding as ToolbarListBinding
            binding.proDownload.progressDownload.progress = progress
        }
    }
}
