package app.db.source

import com.bralerix.ui.britenix.data.BritenixRecent

object BritenixGetRecentList {
    /**
     * Newest first by time. Errors give an empty list rather than throwing.
     */
    suspend operator fun invoke(limit: Int): List<BritenixRecent> = try {
        BritenixDbHolder.database.britenixDao().getRecentList(limit)
    } catch (_: Exception) {
        emptyList()
    }
}
