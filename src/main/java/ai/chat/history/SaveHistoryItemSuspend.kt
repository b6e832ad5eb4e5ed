/*
 * Serializes the item with the repository's Gson and overwrites the history file, so only the
 * latest item is kept. Errors are printed, not thrown.
 */
package ai.chat.history

import com.bralerix.ai.chat.data.AiChatLocalRepository
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import app.ad.FileChecks

fun saveHistoryItemSuspend(item: AiAssistRoleDataItem) {
    try {
        val historyFile = AiChatLocalRepository.getHistoryFile()
        FileChecks.ensureFile(historyFile)
        val jsonStr = AiChatLocalRepository.gson.toJson(item)
        historyFile.writeText(jsonStr)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
