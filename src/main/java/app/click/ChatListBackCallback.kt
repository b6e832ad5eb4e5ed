/*
 * Handles back presses on the AI chat list by finishing the activity.
 */
package app.click

import androidx.activity.OnBackPressedCallback
import com.bralerix.ai.chat.activity.AiChatListActivity

internal class ChatListBackCallback(
    private val activity: AiChatListActivity,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.finish()
    }
}
