/*
 * Removes the given wallpaper's content from SelleDorStorage when the step is invoked from a
 * coroutine.
 */
package wallpaper.manager

import app.selledor.local.SelleDorStorage

import com.bralerix.data.model.wallpaper.Wallpaper

class DeleteWallpaperCleanupStep(private val wallpaper: Wallpaper) {
    suspend operator fun invoke() {
        SelleDorStorage.deleteWallContent(wallpaper)
    }
}
