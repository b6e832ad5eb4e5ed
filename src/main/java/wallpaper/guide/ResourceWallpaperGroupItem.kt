/*
 * Groups resource wallpaper items under a title as a list Item with a custom string form.
 */
package wallpaper.guide

import com.bralerix.data.model.Item
import com.bralerix.data.model.dataset.ResourceWallpaperItem

data class ResourceWallpaperGroupItem(
    val title: String,
    val items: List<ResourceWallpaperItem>,
) : Item {
    override fun toString(): String = "MotWallpaperGuideGroup(title=$title, guides=$items)"
}
