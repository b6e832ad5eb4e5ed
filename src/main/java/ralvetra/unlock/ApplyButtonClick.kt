/*
 * Handles a tap on the apply button, but only when no apply is running. It flags the keyboard,
 * zalleRio and wallpaper view models for a pending apply and swaps the button label for a progress
 * bar. It then records the click with type "button" and starts preparing the apply states.
 */
package ralvetra.unlock

import android.view.View
import app.ui.binding.PageContentBinding
import com.bralerix.widget.hide
import com.bralerix.widget.show

class ApplyButtonClick(
    val fragment: RalveTraUnlockFragment3
): Function1<View, Unit> {
    override operator fun invoke(it: View) {
        // A tap during an ongoing apply is ignored, so repeated taps do not restart the flow.
        if (!fragment.packViewModel.isApplyingNow()) {
            fragment.keyboardViewModel.pendingApply = true
            fragment.zalleRioViewModel.unlockPending = true
            fragment.wallpaperViewModel.useNewFlow = true
            (fragment.binding as PageContentBinding).let {
                val applyProgressBar = it.applyProgressBar
                applyProgressBar.root.show()
                it.tvApply.hide()
                fragment.packViewModel.trackApplyClick(fragment.activity?.intent)
                fragment.keyboardViewModel.clickType = "button"
                fragment.wallpaperViewModel.clickType = "button"
                fragment.zalleRioViewModel.clickType = "button"
                fragment.packViewModel.isApplying = true
                fragment.packViewModel.prepareApplyStates()
            }
        }
    }
}
