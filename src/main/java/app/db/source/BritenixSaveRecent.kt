/*
 * Stores a recent item on the IO dispatcher. Because of REPLACE, an item with an existing key
 * overwrites the old row. A failed write is dropped without reaching the caller.
 */
package app.db.source

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bralerix.ui.britenix.data.BritenixRecent
import config.BuildFlags

object BritenixSaveRecent {
    suspend operator fun invoke(recent: BritenixRecent) {
        withContext(Dispatchers.IO) {
            try {
                BritenixDbHolder.database.britenixDao().insertRecent(recent)
            } catch (e: java.lang.Exception) {
                // the failure is swallowed, nothing is reported
                e.toString()
                BuildFlags.DEV
            }
        }
    }
}
