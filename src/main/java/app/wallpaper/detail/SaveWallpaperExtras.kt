/*
 * Writes the extras as JSON to wallpaper_item_extras.json in the files directory, with the given
 * item first; save() returns whether the write succeeded.
 */
package app.wallpaper.detail

import android.content.Context
import app.ad.FileChecks
import app.json.GsonHolder
import com.bralerix.ui.wallpaper.detail.style3.model.WallpaperItemExtra
import java.io.File

internal class SaveWallpaperExtras(
    private val extras: List<WallpaperItemExtra>,
    private val itemExtra: WallpaperItemExtra,
    private val viewModel: WallpaperDetailViewModel,
    private val context: Context
) {

    fun save(): Boolean {
        return try {
            val mutableList: ArrayList<WallpaperItemExtra> = ArrayList()
            if (extras.isNotEmpty()) {
                mutableList.addAll(extras)
            }
            // Dropping entries with the same key first keeps one entry per key, so saving an item
            // again moves it to the front.
            mutableList.removeAll { item ->
                item.key == itemExtra.key
            }
            mutableList.add(0, itemExtra)
            val json = GsonHolder.gson.toJson(mutableList)
            val file = File(context.filesDir, "wallpaper_item_extras.json")
            FileChecks.prepareFile(file)
            file.writeText(json)
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }
}
