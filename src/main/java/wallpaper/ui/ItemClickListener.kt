/*
 * Sends a tap on a wallpaper row to the adapter's itemClick callback with that row's wallpaper.
 */
package wallpaper.ui

import android.view.View

import app.wallpaper.WallpaperViewHolder

import com.bralerix.data.model.WallpaperItem

class ItemClickListener(
    val adapter: WallpaperItemAdapter,
    val holder: WallpaperViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Position is read at click time; a stale or NO_POSITION index yields null and the tap is
        // ignored.
        val item = adapter.items.getOrNull(holder.bindingAdapterPosition) ?: return
        if (item is WallpaperItem) {
            adapter.itemClick?.invoke(item.wallpaper)
        }
    }
}
