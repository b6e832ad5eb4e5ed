/*
 * Forwards changed role items from the local repository to the chat list's view model and drops
 * null items. postValue lets this be called off the main thread.
 */
package app.click

import com.bralerix.ai.chat.activity.AiChatListActivity
import com.bralerix.ai.chat.data.AiChatLocalRepository
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem

internal class ChatListItemCallback(
    private val activity: AiChatListActivity,
) : AiChatLocalRepository.RoleObserver {
    override fun onItemChanged(item: AiAssistRoleDataItem?) {
        if (item != null) {
            activity.viewModel.lastChatItemLive.postValue(item)
        }
    }
}
