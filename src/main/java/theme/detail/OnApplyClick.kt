/*
 * Records an apply click on the fragment's view model, sets errorMutable to Event(true), then
 * dismisses the dialog.
 */
package theme.detail

import android.view.View
import app.util2.ConsumableEvent as Event
import com.bralerix.ui.themes.detail.UnlockDialogFragment

class OnApplyClick(private val context: UnlockDialogFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The outer also returns the fragment itself, so dismissal runs only after both view-model
        // values are set.
        context.also {
            it.viewModel.also { m ->
                m.titleMutable.setValue("apply_click")
                m.errorMutable.setValue(Event(true))
            }
        }.dismissAllowingStateLoss()
    }
}
