/*
 * Handles a click by picking an action from kind and casting target to the type that action needs.
 * Kinds 0 and 1 close a screen, 2 handles the AI chat input, and 3 starts edit mode on a preview
 * holder. Any other kind calls target as a function with the clicked view.
 */
package theme.ui

import android.app.Activity
import android.view.View
import app.ui.binding.EditorBinding
import app.util3.getSourceOrDefault
import app.util3.ActivityLauncher
import app.setup.SetupUtils
import clipboard.InputUtils
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.quaberia.diy.theme.create.CreateThemeActivity
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import ai.chat.unlock.AiAssistChatFragment
import selledor.ui.SelleDorPreviewHolder

class ClickAction(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // A target of the wrong type for its kind throws ClassCastException.
        when (kind) {
            0 -> (target as CreateThemeActivity).onBackPressed()
            1 -> (target as Activity).finish()
            2 -> (target as AiAssistChatFragment).let { fragment ->
                val editText = (fragment.binding as EditorBinding).inputEditText
                // With the keyboard not enabled, this opens keyboard setup with the source and
                // selected role. Role fields are empty when no role is selected.
                if (!InputUtils.isImeEnabled(fragment.requireContext())) {
                    val source = fragment.activity?.intent.getSourceOrDefault("")
                    val roleTitle = fragment.viewModel.roleDataLiveData.value?.title.orEmpty()
                    val roleKey = fragment.viewModel.roleDataLiveData.value?.key.orEmpty()
                    val params = SetupUtils.buildSetupArgs(source, "Ai Chat", roleTitle, roleKey, "other")
                    // Nothing is launched when the fragment's launcher is null.
                    SetupKeyboardActivity.newIntent(fragment.requireContext(), params).let { intent ->
                        fragment.launcher?.let { launcher -> ActivityLauncher.launch(launcher, intent) }
                    }
                } else {
                    // Focus and the hint are applied only when the field isn't focusable in touch
                    // mode; otherwise the click has no further effect.
                    if (!editText.isFocusableInTouchMode) {
                        editText.requestFocus()
                        fragment.showInputHint()
                    }
                }
            }

            3 -> (target as SelleDorPreviewHolder).let { holder ->
                if (holder.binding.llAdd.visibility != View.VISIBLE) {
                    holder.listener?.onEditModeChanged(true)
                }
            }

            else -> (target as (View) -> Any?)(view)
        }
    }
}
