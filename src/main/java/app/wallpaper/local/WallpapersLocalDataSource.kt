/*
 * Keeps the wallpaper history in a JSON file wrapped as a History object, with an in-memory list
 * caching the last read. Saving launches a coroutine that writes through SaveWallpaper on the IO
 * dispatcher, clears the cache so the next getUnlockWallpapers rereads the file, and posts a
 * change signal. A missing, empty or unreadable file reads as an empty list.
 */
package app.wallpaper.local

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.bralerix.data.model.wallpaper.History
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.manager.App
import app.log.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

object WallpapersLocalDataSource {

    val unlockedChanged = MutableLiveData<Boolean>()
    val gson = Gson()
    /**
     * This shared mutable list has no locking. An empty cache counts as not loaded, so an empty
     * history is reread on every call.
     */
    val cache = arrayListOf<Wallpaper>()

    fun saveWallpaper(wallpaper: Wallpaper?) {
        if (wallpaper == null) return
        DispatcherProvider.launch {
            writeHistory(wallpaper)
            unlockedChanged.postValue(true)
        }
    }

    suspend fun writeHistory(wallpaper: Wallpaper) {
        withContext(Dispatchers.IO) {
            SaveWallpaper(wallpaper).invoke()
        }
        // Cleared after the write so that entries from before the save are not served.
        cache.clear()
    }

    suspend fun getUnlockWallpapers(): List<Wallpaper> {
        if (cache.isNotEmpty()) {
            return cache.toList()
        }
        val wallpapers = getWallpapers()
        if (wallpapers.isNotEmpty()) {
            cache.clear()
            cache.addAll(wallpapers)
        }
        return cache.toList()
    }

    suspend fun getWallpapers(): List<Wallpaper> {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val file = getHistoryFile()
                if (file.exists().not()) return@withContext listOf<Wallpaper>()
                val json = file.readText()
                if (json.isEmpty()) return@withContext listOf()
                gson.fromJson(json, History::class.java).wallpapers
            } catch (e: Exception) {
                listOf<Wallpaper>()
            }
        }
    }

    fun getHistoryFile(): File {
        return File(App.getContext().filesDir, "history.json")
    }

}
