/*
 * Records an apply click on the fragment's view model, sets errorMutable to Event(true), then
 * dismisses the dialog.
 */
package theme.detail

import android.view.View
import app.util2.ConsumableEvent as Event

class OnApplyClickAlt(private val context: ThemeUnlockDialogFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Dismissal is chained on the fragment, so it follows both value updates.
        context.also {
            it.viewModel.also { m ->
                m.titleMutable.setValue("apply_click")
                m.errorMutable.setValue(Event(true))
            }
        }.dismissAllowingStateLoss()
    }
}
