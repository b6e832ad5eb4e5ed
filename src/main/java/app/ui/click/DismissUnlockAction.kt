/*
 * Reports the apply action, posts a true adCheck event, then dismisses the dialog even after state
 * is saved.
 */
package app.ui.click

import app.util2.ConsumableEvent

class DismissUnlockAction(
    private val fragment: SelleDorUnlockFragment,
) : () -> Boolean {
    override fun invoke(): Boolean {
        fragment.viewModel.trackApply()
        fragment.viewModel.adCheck.value = ConsumableEvent(true)
        fragment.dismissAllowingStateLoss()
        return true
    }
}
