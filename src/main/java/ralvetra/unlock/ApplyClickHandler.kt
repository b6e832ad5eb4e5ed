/*
 * Starts an apply unless one is already running: it sets the keyboard, zalleRio and wallpaper
 * flags, swaps the apply label for a progress bar, and tracks the click with the activity intent.
 * It then tags all three models' clickType as "button" and marks themeViewModel as applying before
 * preparing the apply states.
 */
package ralvetra.unlock

import android.view.View
import com.bralerix.widget.ViewVisibilityUtils

class ApplyClickHandler(val fragment: RalveTraUnlockFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // The early return keeps a second tap from starting another apply while one is running.
        if (fragment.themeViewModel.isApplyingNow()) {
            return
        }
        fragment.keyboardViewModel.pendingApply = true
        fragment.zalleRioViewModel.unlockPending = true
        fragment.wallpaperViewModel.useNewFlow = true
        val binding = fragment.binding
        ViewVisibilityUtils.show(binding.applyProgressBar.root)
        ViewVisibilityUtils.hide(binding.tvApply)
        fragment.themeViewModel.trackApplyClick(fragment.activity?.intent)
        fragment.keyboardViewModel.clickType = "button"
        fragment.wallpaperViewModel.clickType = "button"
        fragment.zalleRioViewModel.clickType = "button"
        fragment.themeViewModel.isApplying = true
        fragment.themeViewModel.prepareApplyStates()
    }
}
