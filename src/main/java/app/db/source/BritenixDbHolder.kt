/*
 * Shares the app database with the pack readers and writers. It also turns each stored profile's
 * JSON content back into objects.
 */
package app.db.source

import app.jalvovio.BritenixRepository
import com.google.gson.reflect.TypeToken
import com.bralerix.data.source.db.AppDatabase
import com.bralerix.ui.britenix.data.BritenixContent
import com.bralerix.ui.britenix.data.BritenixProfile
import java.lang.reflect.Type

object BritenixDbHolder {
    @JvmField
    val database: AppDatabase = DatabaseProvider.lazyDatabase.value
    /**
     * Gson needs the full generic type to build List<BritenixContent> rather than raw maps.
     */
    val contentType: Type = object : TypeToken<List<BritenixContent>>() {}.type

    /**
     * Fills content on each profile in place and returns the same list. A parse error in any one
     * profile is thrown to the caller.
     */
    fun decodeContents(profiles: List<BritenixProfile>): List<BritenixProfile> = profiles.apply {
        forEach {
            it.content = BritenixRepository.gson.fromJson(it.contentJson, contentType)
        }
    }
}
