/*
 * Holds the unlocked-contents file location, the shared Gson and a change signal, and passes
 * unlock and delete requests to their job classes. Reads parse the whole file as a JSON list on
 * the IO dispatcher. Each job reads through this object, edits the list and writes it back to the
 * same file.
 */
package app.wallpaper.local

import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import app.json.GsonHolder
import com.android.billingclient.api.l0_2
import com.google.gson.reflect.TypeToken
import com.bralerix.data.model.pack.WallPackContent
import com.bralerix.data.model.wallpaper.Wallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object RalveTraWallpaperLocalDataSource {

    /**
     * UnlockWallPackContentJob posts true after each successful write, but deletion does not post.
     */
    val unlockedChanged = MutableLiveData<Boolean>()
    val gson = GsonHolder.gson

    suspend fun getUnlockedWallContents(): List<WallPackContent> {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val file = getUnlockedFile()
                l0_2.c(file)
                val json = file.readText()
                val wallContentListType =
                    object : TypeToken<List<WallPackContent>>() {}.type
                // A failed read or parse, or a null parse result, gives an empty list, so callers
                // cannot tell a missing file from a bad one.
                gson.fromJson(json, wallContentListType) ?: listOf()
            } catch (e: Exception) {
                listOf()
            }
        }
    }

    suspend fun unlockWallPackContent(content: WallPackContent) = UnlockWallPackContentJob(content)()

    suspend fun deleteWallContent(wallpaper: Wallpaper) = DeleteWallContentJob(wallpaper)()

    fun getUnlockedFile(): File {
        return File(
            AppContextHolder.getInstance().getContext().filesDir,
            "unlocked_wall_contents"
        )
    }
}
