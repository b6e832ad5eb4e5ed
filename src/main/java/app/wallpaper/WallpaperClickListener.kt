/*
 * Handles a click in one of two modes chosen by kind. With 0, owner and target are a
 * WallpaperListAdapter and its WallpaperViewHolder, and the tapped wallpaper opens among all
 * wallpaper items. Otherwise they are a ThemePageHost and a ThemePageItem handed to its callback.
 */
package app.wallpaper

import android.view.View
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.ui.themes.page.ThemePageHost

class WallpaperClickListener(
    val owner: Any,
    val target: Any,
    val kind: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = owner as WallpaperListAdapter
                val holder = target as WallpaperViewHolder
                // A holder with no current position reports -1, and getOrNull(-1) returns null, so
                // such a click is ignored.
                val wallpaperItem = adapter.items.getOrNull(holder.bindingAdapterPosition) ?: return
                if (wallpaperItem is WallpaperItem) {
                    adapter.openWallpaperList(
                        adapter.items.filterIsInstance<WallpaperItem>(),
                        wallpaperItem
                    )
                }
            }

            else -> {
                val host = owner as ThemePageHost
                val item = target as ThemePageItem
                host.callback?.onPageItemClick(item)
            }
        }
    }
}
