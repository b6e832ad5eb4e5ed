/*
 * Reads the history file and parses it into one AiAssistRoleDataItem, returning null if the file
 * is absent or empty. Blocking I/O runs on the caller's dispatcher.
 */
package ai.chat.history

import com.bralerix.ai.chat.data.AiChatLocalRepository
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem

suspend fun getChatItemSuspend(): AiAssistRoleDataItem? {
    var data: AiAssistRoleDataItem? = null
    try {
        val file = AiChatLocalRepository.getHistoryFile()
        if (file.exists()) {
            val json = file.readText()
            if (json.isNotEmpty()) {
                data = AiChatLocalRepository.gson.fromJson(
                    json,
                    AiAssistRoleDataItem::class.java
                )
            }
        }
    } catch (e: Exception) {
        // Read or parse errors are printed and swallowed, so callers get null.
        e.printStackTrace()
    }
    return data
}
