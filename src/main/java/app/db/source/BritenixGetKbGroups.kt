/*
 * Loads the keyboard groups of one type (0 for all) off the main thread. A database error gives an
 * empty list, the same result as having no groups.
 */
package app.db.source

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bralerix.ui.britenix.data.BritenixKbGroup

object BritenixGetKbGroups {
    suspend operator fun invoke(type: Int): List<BritenixKbGroup> = withContext(Dispatchers.IO) {
        try {
            BritenixDbHolder.database.britenixDao().getKbGroups(type)
        } catch (_: Exception) {
            emptyList()
        }
    }
}
