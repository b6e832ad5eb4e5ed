/*
 * Clears one slot of an unlocked pack entry and rewrites the stored list. The entry is matched by
 * the wallpaper's pack key. A lock wallpaper clears the lock slot, and any other wallpaper clears
 * the wall slot. The entry is dropped once both slots are null, and every exception is swallowed.
 */
package app.wallpaper.local

import com.android.billingclient.api.l0_2
import com.bralerix.data.model.wallpaper.Wallpaper

class DeleteWallContentJob(
    private val wallpaper: Wallpaper,
) {
    suspend operator fun invoke() {
        try {
            val file = RalveTraWallpaperLocalDataSource.getUnlockedFile()
            l0_2.c(file)
            val list = RalveTraWallpaperLocalDataSource.getUnlockedWallContents().toMutableList()
            // A null packInfo matches only an entry whose key is also null.
            val index = list.indexOfFirst { it.key == wallpaper.packInfo?.key }
            if (index >= 0) {
                val wallContent = list[index]
                if (wallpaper.packInfo?.isLockWallpaper == true && wallContent.lockContent != null) {
                    wallContent.lockContent = null
                } else if (wallpaper.packInfo?.isLockWallpaper != true && wallContent.wallContent != null) {
                    wallContent.wallContent = null
                }
                // For example, clearing the lock slot of an entry that has no wall content removes
                // that entry.
                if (wallContent.wallContent == null && wallContent.lockContent == null) {
                    list.remove(wallContent)
                }
                val json = RalveTraWallpaperLocalDataSource.gson.toJson(list)
                file.writeText(json)
            }
        } catch (_: Exception) {
        }
    }
}
