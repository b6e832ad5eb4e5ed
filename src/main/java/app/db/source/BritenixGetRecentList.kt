/*
 * Loads up to 100 recent items of one type, newest first, off the main thread. Any error yields an
 * empty list.
 */
package app.db.source

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bralerix.ui.britenix.data.BritenixRecent

object BritenixGetRecentList {
    suspend operator fun invoke(type: Int): List<BritenixRecent> = withContext(Dispatchers.IO) {
        try {
            BritenixDbHolder.database.britenixDao().getRecentList(type)
        } catch (_: Exception) {
            emptyList()
        }
    }
}
