/*
 * Shows unlock progress on the progress icon and mirrors the same number into the shared
 * unlockCount value.
 */
package diy.complete

import com.quaberia.diy.theme.complete.TorraZoCompleteActivity

class ProgressUpdateAction(
    private val activity: TorraZoCompleteActivity
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.binding.progressBar.progressIcon.progress = progress
        activity.sharedViewModel.unlockCount.value = progress
    }
}
