/*
 * Wraps a wallpaper list so it can appear as one Item.
 */
package app.wallpaper.group

import com.bralerix.data.model.Item
import com.bralerix.data.model.wallpaper.Wallpaper

data class AutoWallpaperGroup(
    val dataList: List<Wallpaper>
) : Item
