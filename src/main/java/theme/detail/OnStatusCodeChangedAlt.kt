/*
 * Passes each status code unchanged to the fragment's updateState.
 */
package theme.detail

class OnStatusCodeChangedAlt(private val context: ThemeUnlockDialogFragment) : Function1<Int, Unit> {
    override fun invoke(state: Int) {
        context.updateState(state)
    }
}
