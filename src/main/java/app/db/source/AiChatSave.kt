package app.db.source

import com.bralerix.ai.chat.data.model.AiChatCountItem
import config.BuildFlags

object AiChatSave {
    suspend operator fun invoke(item: AiChatCountItem) {
        try {
            AiChatDbHolder.database.aiChatCountDao().saveCountItem(item)
        } catch (e: Exception) {
            // the failure is swallowed, nothing is reported
            AiChatDbHolder.TAG
            // These expressions are evaluated and discarded, and they change no state.
            e.toString()
            BuildFlags.DEV
        }
    }
}
