/*
 * Closes the activity's popup, then opens a report on action 1 or shares a fixed string for any
 * other action.
 */
package app.click

import app.ui.util.ShareUtils
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.activity.AiAssistRoleChatActivity
import app.report.ReportDialogFragment

internal class AiChatReportShareHandler(
    private val activity: AiAssistRoleChatActivity,
) : (Int) -> Unit {
    override fun invoke(action: Int) {
        activity.popupWindow?.dismiss()
        if (action == 1) {
            val pagerAdapter = activity.adapter
            // A missing adapter or an empty item list gives an empty key, and a key absent from
            // the view model's cache gives empty content.
            val key = pagerAdapter?.items?.getOrNull(0)?.key ?: ""
            val content = activity.viewModel.cache[key] ?: ""
            ReportDialogFragment.newInstance(
                "Ai Chat", key, content
            ).show(activity.supportFragmentManager, "report")
        } else {
            ShareUtils.shareText(
                activity, activity.getString(R.string.ai_chat_share_content)
            )
        }
    }
}
