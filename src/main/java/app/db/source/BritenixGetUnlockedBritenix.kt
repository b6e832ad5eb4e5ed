/*
 * Looks up one unlocked profile by key and decodes its JSON into content. Null covers a missing
 * key as well as a failed read or parse.
 */
package app.db.source

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.jalvovio.BritenixRepository
import com.bralerix.ui.britenix.data.BritenixProfile

object BritenixGetUnlockedBritenix {
    suspend operator fun invoke(key: String): BritenixProfile? = withContext(Dispatchers.IO) {
        try {
            BritenixDbHolder.database.britenixDao().getProfile(key)?.apply {
                content = BritenixRepository.gson.fromJson(contentJson, BritenixDbHolder.contentType)
            }
        } catch (_: Exception) {
            null
        }
    }
}
