/*
 * A predicate that is true for any wallpaper whose key equals the captured wallpaper's key.
 */
package app.wallpaper.local

import com.bralerix.data.model.wallpaper.Wallpaper

class WallpaperKeyMatcher(private val wallpaper: Wallpaper) : (Wallpaper) -> Boolean {
    override fun invoke(it: Wallpaper): Boolean = it.key == wallpaper.key
}
