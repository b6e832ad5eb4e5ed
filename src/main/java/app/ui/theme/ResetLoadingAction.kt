/*
 * Clears the child view model's empty flag, then calls its loadInit, in that order.
 */
package app.ui.theme

import kotlin.Unit

internal class ResetLoadingAction(
    private val host: CategoryFragment,
) : () -> Unit {
    override fun invoke() {
        host.childViewModel.let {
            it.mutableEmpty.value = false
            it.loadInit()
        }
    }
}
