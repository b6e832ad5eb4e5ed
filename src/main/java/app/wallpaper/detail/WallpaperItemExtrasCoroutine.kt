package app.wallpaper.detail

import ah.a_2
import android.content.Context
import com.bralerix.ui.wallpaper.detail.style3.model.WallpaperItemExtra
import java.io.File
import app.json.GsonHolder
import utils.ensureExists

class WallpaperItemExtrasCoroutine(val viewModel: WallpaperDetailViewModel3, val context: Context) {
    suspend fun load(): List<WallpaperItemExtra> {
        return try {
            val file = File(
                context.filesDir,
                "wallpaper_item_extras.json"
            )
            // The file is read right after ensureExists, using its default charset.
            file.ensureExists()
            val json = file.readText()
            // An empty file, a null parse result and any thrown error all yield an empty list.
            if (json.isNullOrEmpty()) emptyList()
            else GsonHolder.gson.fromJson<List<WallpaperItemExtra>>(
                json,
                WallpaperItemExtraListToken().b
            ) ?: emptyList()
        } catch (e: Throwable) {
            // Any Throwable, including malformed JSON, is only printed and never rethrown.
            e.printStackTrace()
            emptyList()
        }
    }

    class WallpaperItemExtraListToken : a_2<List<WallpaperItemExtra>>()
}
