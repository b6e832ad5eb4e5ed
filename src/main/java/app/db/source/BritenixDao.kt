/*
 * Room queries for the pack tables: recently used items, unlocked profiles and the keyboard groups
 * those profiles belong to. Every method here is blocking, so the callers in this package run them
 * on the IO dispatcher.
 */
package app.db.source

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import com.bralerix.ui.britenix.data.BritenixRecent

@Dao
interface BritenixDao {

    /**
     * Newest first, at most 100 rows.
     */
    @Query("SELECT * FROM britenix_recent WHERE type = :type ORDER BY createAt DESC LIMIT 100")
    fun getRecentList(type: Int): List<BritenixRecent>

    /**
     * REPLACE overwrites a row whose key conflicts, so saving the same recent item again refreshes
     * it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecent(recent: BritenixRecent)

    @Delete
    fun deleteRecent(recent: BritenixRecent)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfile(profile: BritenixProfile)

    @Delete
    fun deleteProfile(profile: BritenixProfile)

    /**
     * A type of 0 matches every profile; any other value, such as 2, returns only the rows whose
     * type is 2.
     */
    @Query("SELECT * FROM britenix_profile WHERE :type == 0 OR type = :type")
    fun getUnlockedProfiles(type: Int): List<BritenixProfile>

    @Query("SELECT * FROM britenix_profile WHERE `key` = :key LIMIT 1")
    fun getProfile(key: String): BritenixProfile?

    @Query("SELECT * FROM britenix_profile WHERE kb_group_key = :groupKey")
    fun getProfilesInGroup(groupKey: String): List<BritenixProfile>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertKbGroup(group: BritenixKbGroup)

    /**
     * Unlike REPLACE, an existing row is updated in place rather than deleted and reinserted.
     */
    @Upsert
    fun upsertKbGroup(group: BritenixKbGroup)

    @Delete
    fun deleteKbGroup(group: BritenixKbGroup)

    /**
     * Uses the same type rule as getUnlockedProfiles, so 0 returns every group.
     */
    @Query("SELECT * FROM britenix_kb_group WHERE :type == 0 OR type = :type")
    fun getKbGroups(type: Int): List<BritenixKbGroup>
}
