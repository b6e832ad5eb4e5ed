/*
 * Overwrites the history file with exactly the given list, in the given order, serialized with the
 * shared gson. It does not read the old history or remove duplicate keys, so the caller's list
 * becomes the whole history.
 */
package app.wallpaper.local

import android.util.Log
import com.android.billingclient.api.l0_2
import com.android.billingclient.api.o0_2
import com.bralerix.data.model.wallpaper.History
import com.bralerix.data.model.wallpaper.Wallpaper

class SaveWallpapers(private val wallpapers: List<Wallpaper>) {

    suspend operator fun invoke() {

        try {
            val file = WallpapersLocalDataSource.getHistoryFile()
            l0_2.c(file)
            val history = History(wallpapers)
            val historyJson = WallpapersLocalDataSource.gson.toJson(history)
            file.writeText(historyJson)
            if (o0_2.u) Log.d("ThemeLog", "wallpapers: ${wallpapers.size} ,  saved")
        } catch (e: Exception) {
            // Failures are swallowed, so a failed write leaves the previous file content in place.
            if (o0_2.u) Log.e("ThemeLog", "saveWallpaper failed ${e.message ?: e.javaClass.simpleName}")
        }

    }
}
