/*
 * Callback that swaps the unlock count row and progress bar for the apply button.
 */
package diy.complete

import app.ui.binding.ToolbarListBinding
import com.quaberia.diy.theme.complete.DiyUnlockDialogFragment
import com.bralerix.widget.ViewVisibilityUtils

class ShowApplyButtonLambda(private val fragment: DiyUnlockDialogFragment) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        (fragment.viewBinding as ToolbarListBinding).apply {
            ViewVisibilityUtils.hide(llUnlockNumber)
            ViewVisibilityUtils.hide(proDownload.root)
            ViewVisibilityUtils.show(btnApply)
        }
    }
}
