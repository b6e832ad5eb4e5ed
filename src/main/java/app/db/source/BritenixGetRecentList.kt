package app.db.source

import com.bralerix.ui.britenix.data.BritenixRecent

object BritenixGetRecentList {
    /**
     * Newest first by time. Errors give an empty list rather than throwing.
     */
    suspend operator fun invoke(type: Int): List<BritenixRecent> = try {
        BritenixDbHolder.database.britenixDao().getRecentList(type)
    } catch (_: Exception) {
        emptyList()
    }
}
