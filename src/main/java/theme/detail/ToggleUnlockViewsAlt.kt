/*
 * Switches the unlock dialog between its loading layout and its normal layout according to the
 * Boolean flag.
 */
package theme.detail

import com.bralerix.widget.ViewVisibilityUtils

class ToggleUnlockViewsAlt(private val context: ThemeUnlockDialogFragment) : Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        if (loading) {
            // Swap the unlock button for the loading indicator
            ViewVisibilityUtils.hide(context.binding.unlockButton)
            ViewVisibilityUtils.show(context.binding.loadingBar)
            ViewVisibilityUtils.show(context.binding.unlockFrame)
        } else {
            // On false the fragment's showUnlockLoading handles the layout; the three changes
            // above are not undone here.
            context.showUnlockLoading()
        }
    }
}
