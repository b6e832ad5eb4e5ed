/*
 * Calls the fragment's showDownloadSuccess on every invocation; the Unit argument carries no data.
 */
package theme.detail

import com.bralerix.ui.themes.detail.UnlockDialogFragment

class OnUnlockedAction(private val context: UnlockDialogFragment) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        context.showDownloadSuccess()
    }
}
