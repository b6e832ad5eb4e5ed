/*
 * Tags the view model's title as an unlock click and posts Event(Unit) to downloadMutable, leaving
 * the dialog open.
 */
package theme.detail

import android.view.View
import app.util2.ConsumableEvent as Event
import com.bralerix.ui.themes.detail.UnlockDialogFragment

class OnUnlockClick(private val context: UnlockDialogFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The title is set before the download event is posted.
        context.viewModel.also {
            it.titleMutable.setValue("unlock_click")
            it.downloadMutable.setValue(Event(Unit))
        }
    }
}
