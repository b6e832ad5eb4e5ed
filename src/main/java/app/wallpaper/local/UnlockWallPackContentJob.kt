/*
 * Moves a pack content to the head of the stored unlocked list, or inserts it there, then writes
 * the list back and signals observers.
 */
package app.wallpaper.local

import com.android.billingclient.api.l0_2
import com.bralerix.data.model.pack.WallPackContent

class UnlockWallPackContentJob(
    private val content: WallPackContent,
) {
    suspend operator fun invoke() {
        try {
            val file = RalveTraWallpaperLocalDataSource.getUnlockedFile()
            l0_2.c(file)
            val list = RalveTraWallpaperLocalDataSource.getUnlockedWallContents().toMutableList()
            // indexOf depends on WallPackContent equality. Removing an equal entry makes a repeat
            // unlock move it to the front rather than add a duplicate.
            val index = list.indexOf(content)
            if (index >= 0) {
                list.removeAt(index)
            }
            list.add(0, content)
            val json = RalveTraWallpaperLocalDataSource.gson.toJson(list)
            file.writeText(json)
            // postValue may be called from any thread, and an exception before this line skips the
            // signal.
            RalveTraWallpaperLocalDataSource.unlockedChanged.postValue(true)
        } catch (_: Exception) {
        }
    }
}
