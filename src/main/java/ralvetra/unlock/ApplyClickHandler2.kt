/*
 * Does the same apply sequence as ApplyClickHandler, using packViewModel for the running check,
 * the tracking and the apply states. It sets the same flags and progress view and tags all three
 * click types as "button".
 */
package ralvetra.unlock

import android.view.View
import com.bralerix.widget.ViewVisibilityUtils

class ApplyClickHandler2(val fragment: RalveTraUnlockFragment2) : (View) -> Unit {

    override fun invoke(view: View) {
        // A tap while packViewModel reports an apply in progress is ignored, and no flag or view
        // changes.
        if (fragment.packViewModel.isApplyingNow()) {
            return
        }
        fragment.keyboardViewModel.pendingApply = true
        fragment.zalleRioViewModel.unlockPending = true
        fragment.wallpaperViewModel.useNewFlow = true
        val binding = fragment.binding
        ViewVisibilityUtils.show(binding.applyProgressBar.root)
        ViewVisibilityUtils.hide(binding.tvApply)
        fragment.packViewModel.trackApplyClick(fragment.activity?.intent)
        fragment.keyboardViewModel.clickType = "button"
        fragment.wallpaperViewModel.clickType = "button"
        fragment.zalleRioViewModel.clickType = "button"
        fragment.packViewModel.isApplying = true
        fragment.packViewModel.prepareApplyStates()
    }
}
