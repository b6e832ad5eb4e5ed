/*
 * Writes the wallpaper into history first, then tells observers that the unlocked set changed.
 */
package app.wallpaper.local

import com.bralerix.data.model.wallpaper.Wallpaper

class UnlockWallpaper(private val wallpaper: Wallpaper) {

    suspend fun unlock() {
        WallpapersLocalDataSource.writeHistory(wallpaper)
        WallpapersLocalDataSource.unlockedChanged.postValue(true)
    }
}
