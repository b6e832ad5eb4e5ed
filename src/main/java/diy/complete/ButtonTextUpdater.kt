/*
 * Maps a theme state to the action button's label: 0 shows the unlock text, 1 the save text and 2
 * the apply text. Any other value leaves the label unchanged.
 */
package diy.complete

import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.complete.TorraZoCompleteActivity

class ButtonTextUpdater(
    private val activity: TorraZoCompleteActivity,
) : (Int) -> Unit {
    override fun invoke(state: Int) {
        when (state) {
            1 -> {
                activity.binding.btnAction.setText(activity.getString(R.string.custom_save))
            }

            0 -> {
                activity.binding.btnAction.setText(activity.getString(R.string.unlock))
            }

            2 -> {
                activity.binding.btnAction.setText(activity.getString(R.string.action_apply_title))
            }
        }
    }
}
