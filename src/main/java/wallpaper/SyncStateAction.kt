/*
 * Reads unlocked wallpapers from local storage, matches them against the given list items, and
 * publishes the resulting positions into the view model's _adPositions LiveData.
 */
package wallpaper

import app.wallpaper.local.WallpapersLocalDataSource
import app.wallpaper.repository.matchWallpaperItems
import com.bralerix.data.model.Item

class SyncStateAction(private val viewModel: WallpaperListViewModel, private val items: List<Item>) {
    suspend operator fun invoke() {
        val unlockWallpapers = WallpapersLocalDataSource.getUnlockWallpapers()
        val positions = items.matchWallpaperItems(unlockWallpapers)
        viewModel._adPositions.value = positions
    }
}
