/*
 * Passes each status code unchanged to the fragment's updateUnlockState, with no filtering.
 */
package theme.detail

import com.bralerix.ui.themes.detail.UnlockDialogFragment

class OnStatusCodeChanged(private val context: UnlockDialogFragment) : Function1<Int, Unit> {
    override fun invoke(state: Int) {
        context.updateUnlockState(state)
    }
}
