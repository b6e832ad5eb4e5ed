package app.db.source

import com.bralerix.ui.britenix.data.BritenixProfile

object BritenixGetUnlockedList {
    /**
     * Type 0 returns every profile. Any error, bad JSON included, gives an empty list.
     */
    suspend operator fun invoke(type: Int): List<BritenixProfile> = try {
        BritenixDbHolder.database.britenixDao().getUnlockedProfiles(type)
            .let { BritenixDbHolder.decodeContents(it) }
    } catch (_: Exception) {
        emptyList()
    }
}
