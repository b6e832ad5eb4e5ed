/*
 * Matches a manager item whose wallpaper key equals the given wallpaper's key, usable wherever an
 * item-to-Boolean function is expected.
 */
package wallpaper.manager

import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperManagerItem

class SameWallpaperPredicate(private val wallpaper: Wallpaper) : (WallpaperManagerItem) -> Boolean {
    override fun invoke(item: WallpaperManagerItem): Boolean {
        return item.wallpaper.key == wallpaper.key
    }
}
