/*
 * Adds one wallpaper to the front of the stored history. It reads the history file's JSON with the
 * shared gson, removes any entry with the same key, puts this wallpaper at the front and writes
 * the whole history back.
 */
package app.wallpaper.local

import android.util.Log
import com.android.billingclient.api.l0_2
import com.android.billingclient.api.o0_2
import com.bralerix.data.model.wallpaper.History
import com.bralerix.data.model.wallpaper.Wallpaper

class SaveWallpaper(private val wallpaper: Wallpaper) {

    suspend operator fun invoke() {

        try {
            val file = WallpapersLocalDataSource.getHistoryFile()
            l0_2.c(file)
            val content = file.readText()
            // Gson's fromJson returns null for an empty file, so a fresh history starts from an
            // empty list.
            val history = WallpapersLocalDataSource.gson.fromJson(content, History::class.java) ?: History(ArrayList())
            // one entry per key, newest first
            history.wallpapers.removeAll { it.key == wallpaper.key }
            // For example, history [B, A] with A saved becomes [A, B].
            history.wallpapers.add(0, wallpaper)
            val historyJson = WallpapersLocalDataSource.gson.toJson(history)
            file.writeText(historyJson)
            if (o0_2.u) Log.d("ThemeLog", "$wallpaper saved")
        } catch (e: Exception) {
            // Any read, parse or write failure is only logged here and is not passed on to the
            // caller.
            if (o0_2.u) Log.e("ThemeLog", "saveWallpaper failed ${e.message ?: e.javaClass.simpleName}")
        }

    }
}
