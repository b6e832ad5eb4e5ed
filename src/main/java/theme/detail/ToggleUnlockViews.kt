/*
 * Switches the unlock dialog between its loading layout and its normal layout according to the
 * Boolean flag.
 */
package theme.detail

import com.bralerix.ui.themes.detail.UnlockDialogFragment
import com.bralerix.widget.ViewVisibilityUtils

class ToggleUnlockViews(private val context: UnlockDialogFragment) : Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        if (loading) {
            // Swap the unlock button for the loading indicator
            ViewVisibilityUtils.hide(context.binding.unlockButton)
            ViewVisibilityUtils.show(context.binding.loadingBar)
            ViewVisibilityUtils.show(context.binding.unlockFrame)
        } else {
            // On false the fragment's showUnlockView restores the layout; the three visibility
            // changes above are not undone here.
            context.showUnlockView()
        }
    }
}
