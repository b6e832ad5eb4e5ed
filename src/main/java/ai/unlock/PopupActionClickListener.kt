/*
 * Routes a click by the integer type given at construction, casting target to the host that type
 * expects. Type 0 closes the AI unlock dialog and marks the AI task active, 1 passes background
 * action 0 to its fragment, 2 opens a small action popup in the role chat screen, and the other
 * types finish their activity. The popup branch stores its window on the activity, so a later
 * click sees it showing and does nothing.
 */
package ai.unlock

import app.aichat.adapter.AiAssistSetAdapter
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.diy.background.DiyBackgroundFragment
import app.ui.binding.CardBinding
import app.click.AiChatReportShareHandler
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.bralerix.ai.chat.activity.AiAssistRoleChatActivity
import com.bralerix.ui.puzzle.result.PuzzleZaldaDexActivity
import app.diy.ai.DiyAiHelper
import app.torrazo.track.TorraZoTracker
import app.util3.ActivityLauncher

class PopupActionClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as AiUnlockDialogFragment

                // Cleared before the dismiss call, so any dismissal handling that reads it already
                // sees false.
                fragment.reportDismiss = false
                // The task is marked active before the dialog closes.
                DiyAiHelper.setTaskActive(true)
                fragment.dismissAllowingStateLoss()
                TorraZoTracker.trackAiNextClick(fragment.viewModel.selectedItem)
            }
            1 -> {
                val fragment = target as DiyBackgroundFragment
                fragment.handleItemClick(BackgroundActionItem(0))
            }
            2 -> {
                val activity = target as AiAssistRoleChatActivity

                activity.dismissInput()

                val currentWindow = activity.popupWindow
                // A popup that is already showing blocks a new one. A stored but hidden window is
                // replaced by a fresh one.
                if (currentWindow == null || !currentWindow.isShowing()) {
                    val popupViewBinding = CardBinding.inflate(activity.getLayoutInflater(), null, false)
                    val rvAction = popupViewBinding.rvAction

                    // Width and height are given in dp through ActivityLauncher.dp, 100 by 64.
                    val popupWindow = PopupWindow(popupViewBinding.root, ActivityLauncher.dp(100), ActivityLauncher.dp(64))
                    popupWindow.setOutsideTouchable(true)
                    popupWindow.setAnimationStyle(android.R.style.Animation_Dialog)
                    // PopupWindow needs a background for outside touches to dismiss it, hence the
                    // empty BitmapDrawable alongside setOutsideTouchable.
                    popupWindow.setBackgroundDrawable(BitmapDrawable())
                    // Stored before showing, so the check above finds it on the next click.
                    activity.popupWindow = popupWindow

                    val adapter = AiAssistSetAdapter()
                    adapter.clickListener = AiChatReportShareHandler(activity)

                    rvAction.setLayoutManager(LinearLayoutManager(activity))
                    rvAction.setAdapter(adapter)

                    activity.currentRole()

                    // The two entries 0 and 1 become the adapter's two rows. The list is replaced
                    // in full, then the whole adapter is refreshed.
                    val list = mutableListOf(0, 1)
                    adapter.items.clear()
                    adapter.items.addAll(list)
                    adapter.notifyDataSetChanged()

                    // Receives the screen x and y in px of ivOperate's top-left corner.
                    val location = IntArray(2)
                    // Throws if the activity's binding is null.
                    val ivOperate = (activity.binding!!).ivOperate
                    ivOperate.getLocationOnScreen(location)

                    // Focusable is set before showAtLocation, because a change made after showing
                    // takes effect only after an update call.
                    if (activity.popupWindow != null) {
                        activity.popupWindow!!.setFocusable(true)
                    }

                    if (activity.popupWindow != null) {
                        // With no gravity the offsets are absolute screen coordinates. With
                        // ivOperate at (300, 500) px and 2 px per dp, the popup lands at (164,
                        // 584).
                        activity.popupWindow!!.showAtLocation(ivOperate, Gravity.NO_GRAVITY, location[0] - ActivityLauncher.dp(68), location[1] + ActivityLauncher.dp(42))
                    }
                }

            }
            3 -> {
                // The web page host (com.bralerix.ui.WebViewActivity is not in the tree and
                // nothing creates this kind): it only closes, so any activity host is taken.
                val activity = this.target as android.app.Activity

                activity.finish()
            }
            else -> {
                // This branch takes every type not matched above.
                val activity = target as PuzzleZaldaDexActivity

                activity.finish()
            }
        }
    }
}
