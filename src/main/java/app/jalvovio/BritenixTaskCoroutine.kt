package app.jalvovio

import app.db.source.BritenixDbHolder
import app.db.source.BritenixGetUnlockedList
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BritenixRepository.BritenixTaskCoroutine(): List<EmoticonEntity> {
    // Database read runs on the IO dispatcher so the calling thread never blocks on it.
    return withContext(Dispatchers.IO) {
        BritenixDbHolder.BritenixGetUnlockedList(1)
    }
}
