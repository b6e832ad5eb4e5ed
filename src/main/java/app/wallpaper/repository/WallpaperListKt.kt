/*
 * Copies the state of freshly loaded wallpapers onto wallpapers already held, matching them by
 * key. One function walks a mixed item list and returns the indices it updated. The other does the
 * same for a plain wallpaper list without reporting positions.
 */
package app.wallpaper.repository

import com.bralerix.data.model.Item
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.set

fun List<Item>.matchWallpaperItems(wallpapers: List<Wallpaper>): List<Int> {
    val positions = mutableListOf<Int>()
    forEachIndexed { index, item ->
        if (item is WallpaperItem) {
            val wallpaper = item.wallpaper
            val responseWallpaper =
                wallpapers.find { response -> wallpaper.key == response.key } ?: return@forEachIndexed
            wallpaper.state.set(responseWallpaper.state)
            positions.add(index)
        }
    }
    return positions
}

fun MutableList<Wallpaper>.syncWallpaperStates(wallpapers: List<Wallpaper>) {
    forEach { cachedWallpaper ->
        val remoteWallpaper =
            wallpapers.firstOrNull { it.key == cachedWallpaper.key } ?: return@forEach
        cachedWallpaper.state.set(remoteWallpaper.state)
    }
}
