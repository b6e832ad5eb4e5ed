/*
 * Contract for looking up and saving AiChatCountItem records by string key.
 */
package app.aichat.count

import com.bralerix.ai.chat.data.model.AiChatCountItem

interface AiChatCountStore {

    fun findCountItem(key: String): AiChatCountItem?

    fun saveCountItem(item: AiChatCountItem)
}
