/*
 * Reads a cached list of wallpaper extras from a JSON file in the app's private files directory
 * and parses it with a shared Gson instance. Any failure, from file access to parsing, is caught
 * and ends in an empty list, so load never throws.
 */
package app.wallpaper.detail

import android.content.Context
import com.bralerix.ui.wallpaper.detail.style3.model.WallpaperItemExtra
import java.io.File
import app.json.GsonHolder
import app.ad.FileChecks
import com.google.gson.reflect.TypeToken

class WallpaperItemExtrasCoroutine(val viewModel: WallpaperDetailViewModel, val context: Context) {
    suspend fun load(): List<WallpaperItemExtra> {
        return try {
            val file = File(
                context.filesDir,
                "wallpaper_item_extras.json"
            )
            // The file is read right after ensureFile, using its default charset.
            FileChecks.ensureFile(file)
            val json = file.readText()
            // An empty file yields an empty list without calling Gson. A result of null from Gson
            // also falls back to an empty list.
            if (json.isNullOrEmpty()) emptyList()
            else GsonHolder.gson.fromJson<List<WallpaperItemExtra>>(
                json,
                WallpaperItemExtraListToken().type
            ) ?: emptyList()
        } catch (e: Throwable) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * This subclass keeps the generic List type at runtime, so Gson builds WallpaperItemExtra
     * elements.
     */
    class WallpaperItemExtraListToken : TypeToken<List<WallpaperItemExtra>>()
}
