/*
 * Loads the profiles of one keyboard group with their content decoded. If reading or decoding any
 * one of them fails, the whole result is an empty list.
 */
package app.db.source

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bralerix.ui.britenix.data.BritenixProfile

object BritenixGetProfilesInGroup {
    suspend operator fun invoke(groupKey: String): List<BritenixProfile> = withContext(Dispatchers.IO) {
        try {
            BritenixDbHolder.database.britenixDao().getProfilesInGroup(groupKey)
                .let { BritenixDbHolder.decodeContents(it) }
        } catch (_: Exception) {
            emptyList()
        }
    }
}
