/*
 * Routes a click by caseIndex to one of four host types. Case 0 dismisses an
 * AiUnlockDialogFragment, and case 1 clears the chat before reloading roles. Case 2 goes back from
 * settings, and any other value invokes a StatusPageView's retry listener, if one is set.
 */
package ai.unlock

import android.view.View
import com.bralerix.ai.chat.activity.AiAssistRoleChatActivity
import com.bralerix.ui.SettingsActivity
import com.bralerix.ui.weiget.StatusPageView

class StatusAndBackClickListener(private val host: Any, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> (host as AiUnlockDialogFragment).let { fragment ->
                fragment.dismissAllowingStateLoss()
            }
            1 -> (host as AiAssistRoleChatActivity).let { activity ->
                activity.clearChat()
                activity.reloadRoles()
            }
            2 -> (host as SettingsActivity).onBackPressed()
            else -> (host as StatusPageView).retryListener?.invoke()
        }
    }
}
