/*
 * Deletes an unlocked profile. When that leaves its keyboard group empty, the group row is
 * rewritten with REPLACE, keeping its key and type and passing null for the other two arguments.
 * Errors are rethrown so the caller learns that the removal failed.
 */
package app.db.source

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import config.BuildFlags

object BritenixRemoveUnlocked {
    suspend operator fun invoke(profile: BritenixProfile) {
        withContext(Dispatchers.IO) {
            try {
                BritenixDbHolder.database.britenixDao().apply {
                    deleteProfile(profile)

                    // This check runs after the delete, so the profile just removed is not
                    // counted. For example, a group that held only this profile now returns an
                    // empty list.
                    if (getProfilesInGroup(profile.kbGroupKey).isEmpty()) {
                        insertKbGroup(
                            BritenixKbGroup(profile.kbGroupKey, profile.type, null, null)
                        )
                    }
                }
            } catch (e: Exception) {
                // the failure is passed on to the caller
                e.toString()
                BuildFlags.DEV
                throw e
            }
        }
    }
}
