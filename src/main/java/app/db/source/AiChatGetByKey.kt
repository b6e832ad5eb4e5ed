package app.db.source

import com.bralerix.ai.chat.data.model.AiChatCountItem

object AiChatGetByKey {
    /**
     * Returns null both when no row has this key and when the query throws.
     */
    suspend operator fun invoke(key: String): AiChatCountItem? = try {
        AiChatDbHolder.database.aiChatCountDao().findCountItem(key)
    } catch (_: Exception) {
        null
    }
}
