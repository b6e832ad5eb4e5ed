/*
 * Looks up one chat count row by key off the main thread. A null result means either there is no
 * such row or the read failed.
 */
package app.db.source

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bralerix.ai.chat.data.model.AiChatCountItem

object AiChatGetByKey {
    suspend operator fun invoke(key: String): AiChatCountItem? = withContext(Dispatchers.IO) {
        try {
            AiChatDbHolder.database.aiChatCountDao().findCountItem(key)
        } catch (_: Exception) {
            null
        }
    }
}
