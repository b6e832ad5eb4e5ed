/*
 * Routes a click by kind: 0 shows the theme activity's preview, 1 runs an optional callback, and
 * any other kind applies the choice, tracks "apply_click" and dismisses the unlock sheet.
 */
package app.torrazo

import android.view.View
import app.unlock.UnlockSheetFragment
import com.quaberia.diy.theme.create.style2.CreateTheme2Activity
import kotlin.jvm.functions.Function0

internal class ClickDispatcher(
    private val target: Any?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as CreateTheme2Activity?)!!.showPreview()

            // Only this branch tolerates a null target; the others throw.
            1 -> (target as Function0<*>?)?.invoke()

            else -> {
                val fragment = (target as UnlockSheetFragment?)!!
                fragment.viewModel?.onApplyClicked()
                fragment.viewModel?.trackAction("apply_click")
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
