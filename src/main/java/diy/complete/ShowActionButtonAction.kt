/*
 * Switches the complete screen to its apply state. It sets the shared state to STATE_APPLY, hides
 * the progress container, shows the action button and fires unlockTrigger with Unit. The Boolean
 * argument is ignored.
 */
package diy.complete

import com.quaberia.diy.theme.complete.TorraZoCompleteActivity
import com.quaberia.diy.theme.complete.model.TorraZoState
import com.bralerix.widget.ViewVisibilityUtils

class ShowActionButtonAction(
    private val activity: TorraZoCompleteActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.sharedViewModel.themeState.value = TorraZoState.STATE_APPLY
        val contentBinding = activity.binding.progressBar
        ViewVisibilityUtils.hide(contentBinding.root)
        (activity.binding.btnAction.also {
            ViewVisibilityUtils.show(it)
        })
        activity.sharedViewModel.unlockTrigger.value = Unit
    }
}
