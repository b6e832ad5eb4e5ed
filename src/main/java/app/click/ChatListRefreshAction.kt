/*
 * Reloads the chat list's roles through its view model when invoked.
 */
package app.click

import com.bralerix.ai.chat.activity.AiChatListActivity

internal class ChatListRefreshAction(
    private val activity: AiChatListActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.loadRoles()
    }
}
