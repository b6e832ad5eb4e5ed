/*
 * Routes a click to one of two handlers chosen by kind, casting target and data to the types that
 * kind expects; a mismatched pair throws ClassCastException.
 */
package wallpaper

import android.view.View
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.WallpaperItem
import themepage.ThemePageFragment
import app.wallpaper.WallpaperViewHolder

class DispatchClickListener(
    private val target: Any,
    private val data: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as WallpaperListAdapter
                val holder = data as WallpaperViewHolder
                val pos = holder.bindingAdapterPosition
                // getOrNull turns a missing position such as NO_POSITION into null, so a click on
                // a detached holder does nothing.
                val item = adapter.items.getOrNull(pos)
                if (item is WallpaperItem) {
                    // The callback gets every wallpaper in list order, with non-wallpaper rows
                    // skipped, plus the clicked one.
                    val wallpapers = adapter.items
                        .filterIsInstance<WallpaperItem>()
                        .map { it.wallpaper }
                    adapter.onWallpaperSelected?.invoke(wallpapers, item.wallpaper)
                }
            }
            else -> {
                val fragment = target as ThemePageFragment
                val item = data as ThemePageItem
                fragment.listener?.onPageClick(item)
            }
        }
    }
}
