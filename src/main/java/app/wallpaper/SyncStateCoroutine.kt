/*
 * Loads the locally stored wallpapers, matches the given items against them and publishes the
 * resulting list to the view model's sync state.
 */
package app.wallpaper

import app.wallpaper.local.WallpapersLocalDataSource
import app.wallpaper.repository.matchWallpaperItems
import com.bralerix.data.model.Item

class SyncStateCoroutine(
    val viewModel: WallpapersViewModel,
    val items: List<Item>
) {
    suspend fun run() {
        val wallpapers = WallpapersLocalDataSource.getWallpapers()
        viewModel.syncState.value = this.items.matchWallpaperItems(wallpapers)
    }
}
