/*
 * Tags the view model's title as an unlock click and posts Event(Unit) to downloadMutable; the
 * dialog stays open.
 */
package theme.detail

import android.view.View
import app.util2.ConsumableEvent as Event

class OnUnlockClickAlt(private val context: ThemeUnlockDialogFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        context.viewModel.also {
            it.titleMutable.setValue("unlock_click")
            it.downloadMutable.setValue(Event(Unit))
        }
    }
}
