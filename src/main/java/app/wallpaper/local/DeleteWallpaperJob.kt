/*
 * Removes every wallpaper with the given key from the in-memory cache and from the stored history,
 * then saves the shorter list on the IO dispatcher.
 */
package app.wallpaper.local

import com.bralerix.data.model.wallpaper.Wallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteWallpaperJob(
    private val wallpaper: Wallpaper
) {

    suspend operator fun invoke() {
        if (WallpapersLocalDataSource.cache.isNotEmpty()) {
            WallpapersLocalDataSource.cache.removeAll { it.key == wallpaper.key }
        }
        val wallpapers = WallpapersLocalDataSource.getWallpapers().toMutableList()
        // An empty or unreadable history gives an empty list here, so nothing is written.
        if (wallpapers.isEmpty()) {
            return
        }
        wallpapers.removeAll { it.key == wallpaper.key }
        withContext(Dispatchers.IO) { SaveWallpapers(wallpapers).invoke() }
    }
}
