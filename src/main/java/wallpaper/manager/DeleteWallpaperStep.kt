/*
 * Deletes the wallpaper's content from RalveTraWallpaperLocalDataSource when the step is invoked
 * from a coroutine.
 */
package wallpaper.manager

import app.wallpaper.local.RalveTraWallpaperLocalDataSource

import com.bralerix.data.model.wallpaper.Wallpaper

class DeleteWallpaperStep(private val wallpaper: Wallpaper) {
    suspend operator fun invoke() {
        RalveTraWallpaperLocalDataSource.deleteWallContent(wallpaper)
    }
}
