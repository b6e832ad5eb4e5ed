/*
 * A titled group of wallpapers usable as a list Item; toString replaces the generated one and
 * prints a different class name.
 */
package app.wallpaper.guide

import com.garnera.wallpaper.model.MotWallpaperItem
import com.bralerix.data.model.Item

data class WallpaperGuideGroup(
    val title: String,
    val guides: List<MotWallpaperItem>,
): Item {

    override fun toString(): String = "MotHomeWallpaperGuideGroup(title=$title, guides=$guides)"
}
