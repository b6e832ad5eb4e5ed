/*
 * Reads the saved item on the IO dispatcher, then passes it to observers, possibly null.
 */
package ai.chat.history

import com.bralerix.ai.chat.data.AiChatLocalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLastChatItemSuspend() {
    val item = withContext(Dispatchers.IO) {
        getChatItemSuspend()
    }
    AiChatLocalRepository.notifyObservers(item)
}
