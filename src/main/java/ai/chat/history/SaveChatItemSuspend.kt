/*
 * Moves the blocking history write onto the IO dispatcher; write errors are swallowed inside it.
 */
package ai.chat.history

import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveChatItemSuspend(item: AiAssistRoleDataItem) {
    withContext(Dispatchers.IO) {
        saveHistoryItemSuspend(item)
    }
}
