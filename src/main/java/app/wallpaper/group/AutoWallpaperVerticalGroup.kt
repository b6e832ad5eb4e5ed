/*
 * Pairs a title with a wallpaper list as one Item.
 */
package app.wallpaper.group

import com.bralerix.data.model.Item
import com.bralerix.data.model.wallpaper.Wallpaper

data class AutoWallpaperVerticalGroup(
    val title: String,
    val dataList: List<Wallpaper>
) : Item
