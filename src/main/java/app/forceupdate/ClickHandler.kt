package app.forceupdate

import android.view.View
import app.britenix.feed.BritenixFeedAdapter
import app.wallpaper.WallpaperViewHolder
import app.wallpaper.WallpaperListAdapter
import com.bralerix.data.model.WallpaperItem
import com.bralerix.ui.dialog.force.ForceUpdateData
import com.bralerix.ui.britenix.list.BritenixViewItem

// Shared click listener; type selects the force update, britenix or wallpaper action
class ClickHandler(
    @JvmField val target: Any?,
    @JvmField val param: Any?,
    @JvmField val type: Int,
) : View.OnClickListener {

    /**
     * The casts depend on type: 0 needs a ForceUpdateDialog and ForceUpdateData, 1 a britenix
     * listener and item, and anything else a wallpaper holder and adapter. A mismatch throws
     * ClassCastException.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as ForceUpdateDialog).onClick(param as ForceUpdateData)
            }
            1 -> {
                (target as BritenixFeedAdapter.BritenixClickListener).onItemClicked(1, param as BritenixViewItem)
            }
            else -> {
                val viewHolder = target as WallpaperViewHolder
                val adapter = param as WallpaperListAdapter
                val adapterPosition = viewHolder.bindingAdapterPosition
                // bindingAdapterPosition is -1 once the holder is detached, so positions outside
                // the list are ignored.
                if (adapterPosition >= 0 && adapterPosition < adapter.items.size) {
                    val item = adapter.items[adapterPosition]
                    if (item is WallpaperItem) {
                        // Only wallpaper entries are passed, in adapter order, so other item kinds
                        // never reach the preview.
                        adapter.openWallpaperList(adapter.items.filterIsInstance<WallpaperItem>(), item)
                    }
                }
            }
        }
    }
}
