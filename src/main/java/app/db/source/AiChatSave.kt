/*
 * Writes a chat count row on the IO dispatcher. A failed write never reaches the caller, so the
 * caller cannot tell a saved row from a lost one.
 */
package app.db.source

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bralerix.ai.chat.data.model.AiChatCountItem
import config.BuildFlags

object AiChatSave {
    suspend operator fun invoke(item: AiChatCountItem) {
        withContext(Dispatchers.IO) {
            try {
                AiChatDbHolder.database.aiChatCountDao().saveCountItem(item)
            } catch (e: Exception) {
                // the failure is swallowed, nothing is reported
                AiChatDbHolder.TAG
                e.toString()
                BuildFlags.DEV
            }
        }
    }
}
