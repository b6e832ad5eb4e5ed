/*
 * Calls the fragment's showDownloadSuccess on every invocation, ignoring its argument.
 */
package theme.detail

class OnUnlockedActionAlt(private val context: ThemeUnlockDialogFragment) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        context.showDownloadSuccess()
    }
}
