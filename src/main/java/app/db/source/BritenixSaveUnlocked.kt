package app.db.source

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.jalvovio.BritenixRepository
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import config.BuildFlags

object BritenixSaveUnlocked {
    suspend operator fun invoke(profile: BritenixProfile, group: BritenixKbGroup) {
        withContext(Dispatchers.IO) {
            // content is serialized before the write because reads rebuild it from contentJson. A null
            // content leaves contentJson as it was.
            profile.content?.let {
                profile.contentJson = BritenixRepository.gson.toJson(it)
            }
            try {
                BritenixDbHolder.database.britenixDao().apply {
                    insertProfile(profile)
                    // The pack's group (its tab in the keyboard) is added, or updated if it exists.
                    upsertKbGroup(group)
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
