/*
 * Makes the given item the only role, loads its unlock status, and clears loading. After 1.5
 * seconds it notifies repository observers, then saves the item in GlobalScope, so the save is not
 * cancelled with the caller.
 */
package aichat

import ai.chat.history.saveChatItemSuspend
import com.bralerix.ai.chat.data.AiChatLocalRepository
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun AiAssistRoleChatHostViewModel.attachRoleCoroutine(item: AiAssistRoleDataItem) {
    roles.value  = arrayListOf(item)
    refreshStatus()
    loadingState.value = false

    delay(1500)
    AiChatLocalRepository.notifyObservers(item)
    GlobalScope.launch {
        item.let { item -> saveChatItemSuspend(item) }
    }
}
