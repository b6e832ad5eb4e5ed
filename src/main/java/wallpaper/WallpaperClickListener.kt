/*
 * Handles clicks on auto-wallpaper rows by looking up the item at the holder's current position
 * and passing only a WallpaperItem's wallpaper to onWallpaperClick.
 */
package wallpaper

import android.view.View
import selledor.ui.SelleDorFooterHolder
import com.bralerix.data.model.WallpaperItem

class WallpaperClickListener(
    private val adapter: WallpaperListAdapter,
    private val holder: SelleDorFooterHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = adapter.items.getOrNull(holder.bindingAdapterPosition)
        if (item is WallpaperItem) {
            adapter.onWallpaperClick?.invoke(item.wallpaper)
        }
    }
}
