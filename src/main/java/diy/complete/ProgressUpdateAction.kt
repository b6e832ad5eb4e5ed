package diy.complete

import app.ui.binding.ThemePreviewBinding
import com.quaberia.diy.theme.complete.TorraZoCompleteActivity

class ProgressUpdateAction(
    private val activity: TorraZoCompleteActivity
) : (Int) -> Unit {
    /**
     * Keeps the progress bar and the shared unlockCount on the same value.
     */
    override fun invoke(progress: Int) {
        (activity.binding as ThemePreviewBinding).progressBar.progressIcon.progress = progress
        activity.sharedViewModel.unlockCount.value = progress
    }
}
