/*
 * Routes one View click to one of four handlers, chosen by kind, after casting target and payload
 * to the types that branch expects. Kind 0 hands a wallpaper item to the adapter's clickListener.
 * Kind 1 passes a Wallpaper to a delete holder. Kind 2 sends a resource item, with the holder's
 * selectedPosition and columnCount, to its itemDecoration. Any other kind gives a sticker item to
 * a sticker listener.
 */
package app.wallpaper.mot3d

import android.view.View
import selledor.ui.WallpaperDeleteHolder
import com.garnera.wallpaper.model.MotWallpaperItem
import com.bralerix.data.model.dataset.ResourceWallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.list.StickerResViewItem
import sticker.StickerItemListener

/**
 * Shared click listener; [kind] selects how [target] and [payload] are interpreted.
 */
class ItemClickListener(val target: Any?, val payload: Any?, val kind: Int) :
    View.OnClickListener {
    /**
     * The casts are unchecked, so a target or payload that does not match the kind throws
     * ClassCastException at click time, not when the listener is built.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = target as WallpaperAdapter
                val item = payload as MotWallpaperItem
                adapter.clickListener?.onValue(item)
            }
            1 -> {
                val holder = target as WallpaperDeleteHolder
                val item = payload as Wallpaper
                holder.onClick(item)
            }
            2 -> {
                val holder = target as ui.wallpaper.WallpaperAdapter
                val item = payload as ResourceWallpaperItem
                val listener = holder.itemDecoration
                listener?.onItemEvent(item, holder.selectedPosition, holder.columnCount)
            }
            else -> {
                // These casts are nullable, so a null target or payload passes through, and the
                // sticker callback runs only when the item is non-null.
                val listener = target as StickerItemListener?
                val item = payload as StickerResViewItem?
                if (item != null) listener?.onStickerSelected(item)
            }
        }
    }
}
