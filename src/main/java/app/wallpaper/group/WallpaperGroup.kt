/*
 * Pairs a title with a wallpaper list that callers can change.
 */
package app.wallpaper.group

import com.bralerix.data.model.wallpaper.Wallpaper

data class WallpaperGroup(val title: String, val items: MutableList<Wallpaper>)
