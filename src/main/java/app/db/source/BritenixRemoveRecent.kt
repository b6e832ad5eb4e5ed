/*
 * Deletes one recent item on the IO dispatcher. Room's delete matches rows by primary key, so the
 * object passed in only needs the right key. A missing row or a failure leaves the table
 * unchanged.
 */
package app.db.source

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bralerix.ui.britenix.data.BritenixRecent
import config.BuildFlags

object BritenixRemoveRecent {
    suspend operator fun invoke(recent: BritenixRecent) {
        withContext(Dispatchers.IO) {
            try {
                BritenixDbHolder.database.britenixDao().deleteRecent(recent)
            } catch (e: Exception) {
                // the failure is swallowed, nothing is reported
                e.toString()
                BuildFlags.DEV
            }
        }
    }
}
