/*
 * Loads the unlocked profiles of one type, where 0 means all types, with their content decoded.
 * Any read or parse failure returns an empty list.
 */
package app.db.source

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bralerix.ui.britenix.data.BritenixProfile

object BritenixGetUnlockedList {
    suspend operator fun invoke(type: Int): List<BritenixProfile> = withContext(Dispatchers.IO) {
        try {
            BritenixDbHolder.database.britenixDao().getUnlockedProfiles(type)
                .let { BritenixDbHolder.decodeContents(it) }
        } catch (_: Exception) {
            emptyList()
        }
    }
}
