/*
 * Stores two JSON lists in the app's private files directory, one of unlocked 3D wallpaper items
 * and one of their extras, and builds the intent that opens the preview screen. Each save reads
 * the current list, removes any entry with the same key, puts the new entry first and rewrites the
 * whole file, so a key appears at most once and the newest entry comes first. Read and write
 * errors are printed and returned as an empty list or false. The in-memory guideShown flag limits
 * the guide check in createPreviewIntent to once per process.
 */
package app.wallpaper.mot

import android.content.Context
import android.content.Intent
import android.util.Log
import app.ad.FileChecks
import app.json.GsonHolder
import app.util2.ReadMotGuideFlag
import app.util2.SpUtils
import app.util3.putPageName
import com.google.gson.reflect.TypeToken
import com.garnera.wallpaper.model.MotWallpaperItem
import com.garnera.wallpaper.model.MotWallpaperItemExtra
import com.garnera.wallpaper.preview.MotPreviewActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Mot3DRepository {

    var pendingKey = ""
    /**
     * Set by createPreviewIntent the first time it builds an intent for a sceneType 1 item. It
     * lives only in memory, so it resets when the process restarts.
     */
    var guideShown = false

    // 获取3D解锁列表
    suspend fun getUnlockWallpapers(
        context: Context
    ): List<MotWallpaperItem> = withContext(Dispatchers.IO) {
        try {
            val cacheFile = File(context.filesDir, "motphys_unlock_wallpaper.json")
            FileChecks.ensureFile(cacheFile)
            val json = cacheFile.readText()
            // An empty file returns an empty list without calling Gson.
            if (json.isEmpty()) {
                return@withContext listOf()
            }
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // MotWallpaperItem objects rather than untyped maps.
            val listType =
                object : TypeToken<List<MotWallpaperItem>>() {}.type
            return@withContext GsonHolder.gson.fromJson<List<MotWallpaperItem>>(
                json,
                listType
            ) ?: listOf()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return@withContext listOf()
    }

    // 保存3D解锁上
    suspend fun saveWallpaperItem(
        context: Context,
        item: MotWallpaperItem,
        extra: MotWallpaperItemExtra?
    ): Boolean {
        val unlockList = getUnlockWallpapers(context)
        // The extras file is loaded only when an extra will be written, which saves a read.
        val extraList = if (extra == null)
            listOf()
        else
            getWallpaperExtraList(context)
        return withContext(Dispatchers.IO) {
            try {
                val list = ArrayList<MotWallpaperItem>()
                if (unlockList.isNotEmpty()) {
                    list.addAll(unlockList)
                }
                // Example: with stored [A, B, C], saving a new B gives [B, A, C].
                list.removeAll {
                    it.key == item.key
                }
                list.add(0, item)
                val json = GsonHolder.gson.toJson(list)
                val cacheFile = File(context.filesDir, "motphys_unlock_wallpaper.json")
                FileChecks.ensureFile(cacheFile)
                // The unlock file is written before the extras file. If the extras write throws,
                // the unlock change remains on disk but the method returns false.
                cacheFile.writeText(json)

                if (extra != null) {
                    val extraItems = ArrayList<MotWallpaperItemExtra>()
                    if (extraList.isNotEmpty()) {
                        extraItems.addAll(extraList)
                    }
                    extraItems.removeAll {
                        it.key == extra.key
                    }
                    extraItems.add(0, extra)
                    val extraJson = GsonHolder.gson.toJson(extraItems)
                    val extraFile = File(context.filesDir, "motphys_extra_wallpaper.json")
                    FileChecks.ensureFile(extraFile)
                    extraFile.writeText(extraJson)
                }
                return@withContext true
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return@withContext false
        }
    }

    suspend fun saveWallpaperItemExtra(
        context: Context,
        extra: MotWallpaperItemExtra
    ): Boolean {
        // The read switches to IO by itself, so it runs before this method's own withContext
        // block.
        val extraList = getWallpaperExtraList(context)
        return withContext(Dispatchers.IO) {
            try {
                val list = ArrayList<MotWallpaperItemExtra>()
                if (extraList.isNotEmpty()) {
                    list.addAll(extraList)
                }
                list.removeAll {
                    it.key == extra.key
                }
                // Like saveWallpaperItem, this replaces any entry with the same key and puts the
                // new extra first.
                list.add(0, extra)
                val json = GsonHolder.gson.toJson(list)
                val cacheFile = File(context.filesDir, "motphys_extra_wallpaper.json")
                FileChecks.ensureFile(cacheFile)
                cacheFile.writeText(json)
                return@withContext true
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return@withContext false
        }
    }

    suspend fun deleteWallpaperItem(
        context: Context,
        item: MotWallpaperItem
    ): Boolean {
        val unlockList = getUnlockWallpapers(context)
        return withContext(Dispatchers.IO) {
            try {
                val list = ArrayList<MotWallpaperItem>()
                if (unlockList.isNotEmpty()) {
                    list.addAll(unlockList)
                }
                // If the key is absent, the list is rewritten unchanged and the method still
                // returns true. The extras file is not changed here.
                list.removeAll {
                    it.key == item.key
                }
                val json = GsonHolder.gson.toJson(list)
                val cacheFile = File(context.filesDir, "motphys_unlock_wallpaper.json")
                FileChecks.ensureFile(cacheFile)
                cacheFile.writeText(json)
                return@withContext true
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return@withContext false
        }
    }

    suspend fun getWallpaperExtraList(
        context: Context
    ): List<MotWallpaperItemExtra> =
        withContext(Dispatchers.IO) {
            try {
                val cacheFile = File(context.filesDir, "motphys_extra_wallpaper.json")
                FileChecks.ensureFile(cacheFile)
                val json = cacheFile.readText()
                if (json.isEmpty()) {
                    return@withContext listOf()
                }
                val listType =
                    object : TypeToken<List<MotWallpaperItemExtra>>() {}.type
                return@withContext GsonHolder.gson.fromJson<List<MotWallpaperItemExtra>>(
                    json,
                    listType
                ) ?: listOf()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return@withContext listOf()
        }

    fun createPreviewIntent(
        context: Context,
        item: MotWallpaperItem,
        pageName: String
    ): Intent {
        val intent = Intent(context, MotPreviewActivity::class.java)
        intent.putExtra("wallpaper_item", item)
        intent.putPageName(pageName)
        // Only items with sceneType 1 that run before guideShown is set reach the guide logic.
        // Other calls leave has_show_wallpaper_guide off the intent.
        if (item.unityImage.sceneType == 1 && !guideShown) {
            guideShown = true
            // Falls back to true while SpUtils has not been initialised
            var flag: Any? = true
            val reader = ReadMotGuideFlag()
            if (SpUtils.prefs == null) {
                Log.e("SPUtils", "init SHOULD called before any other functions!")
            } else {
                // The reader runs only once SpUtils.prefs exists. Otherwise flag keeps its default
                // of true.
                flag = reader.invoke()
            }
            // The cast needs a Boolean. A null or non-Boolean value from the reader throws here.
            val show = flag as Boolean
            intent.putExtra("has_show_wallpaper_guide", show)
            // When the guide flag is passed as true, false is then stored under
            // is_mot_wallpaper_guide.
            if (show) {
                SpUtils.putBoolean(
                    "is_mot_wallpaper_guide",
                    false
                )
            }
        }
        return intent
    }
}
