/*
 * One click listener shared by several screens. actionType picks what a click does, and target
 * must be the type that branch casts to, or the cast throws ClassCastException.
 */
package app.click

import android.view.View
import app.ad.FeatureFlags
import app.keyboard.panels.ClipboardPanel
import app.redeem.RedeemDialogFragment
import app.util3.ActivityLauncher
import com.bralerix.ai.chat.activity.AiAssistRoleChatActivity
import com.bralerix.ui.britenix.detail.BritenixDetailActivity
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity

internal class ChatActionClickListener(
    private val target: Any,
    private val actionType: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val activity = target as AiAssistRoleChatActivity
                FeatureFlags.showAdOnExit(activity)
                activity.finish()
            }

            1 -> {
                val panel = target as ClipboardPanel
                panel.dismissPopup()
            }

            2 -> {
                val fragment = target as RedeemDialogFragment
                val activity = fragment.requireActivity()
                // Opens MainActivity with the MORE_APPS extra and closes the dialog. The host is
                // finished only when it is not MainActivity, so an existing main screen stays
                // open.
                val intent = MainActivity.create(activity, 0, -1)
                intent.putExtra("MORE_APPS", true)
                ActivityLauncher.startActivity(activity, intent)
                // Allowing state loss lets the dismiss go ahead even after the activity's state
                // has been saved.
                fragment.dismissAllowingStateLoss()
                if (activity !is MainActivity) {
                    activity.finish()
                }
            }

            3 -> {
                val activity = target as BritenixDetailActivity
                activity.viewModel.unlock()
            }

            else -> {
                // Every actionType outside 0 to 3 lands here, so target must then be a
                // PuzzleWallpaperActivity.
                val activity = target as PuzzleWallpaperActivity
                activity.showExitDialog()
            }
        }
    }
}
