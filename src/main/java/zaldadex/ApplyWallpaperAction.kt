/*
 * Extends the wallpaper list adapter so that tapping an item on the result screen opens the detail
 * screen with the list's wallpapers.
 */
package zaldadex

import com.bralerix.data.model.Item
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.result.ZaldaDexActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailLauncher
import app.wallpaper.WallpaperListAdapter

class ApplyWallpaperAction(
    val activity: ZaldaDexActivity,
    items: ArrayList<Item>
) : WallpaperListAdapter(items) {

    override fun openWallpaperList(items: List<Item>, item: Item) {
        // Taps on anything other than a WallpaperItem are ignored.
        val wallpaperItem = item as? WallpaperItem ?: return
        // Only WallpaperItem entries are passed on. For example, for [x, w1, w2], where x is
        // another Item type and w2 was tapped, the detail screen gets [w1, w2] starting at w2.
        val wallpaperList = items.filterIsInstance<WallpaperItem>()
        val wallpapers = ArrayList<Wallpaper>()
        wallpapers.addAll(wallpaperList.map { it.wallpaper })
        val intent = WallpaperDetailLauncher.createIntent(
            activity,
            wallpapers,
            wallpaperItem.wallpaper, "apply_success", 4
        )
        activity.startActivity(intent)
    }
}
