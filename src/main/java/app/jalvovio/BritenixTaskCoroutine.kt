/*
 * Loads the profile list by calling BritenixGetUnlockedList(1) on the IO dispatcher, so the
 * calling thread is not blocked while it runs.
 */
package app.jalvovio

import app.db.source.BritenixGetUnlockedList
import com.bralerix.ui.britenix.data.BritenixProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BritenixRepository.BritenixTaskCoroutine(): List<BritenixProfile> {
    return withContext(Dispatchers.IO) {
        BritenixGetUnlockedList(1)
    }
}
