package app.diy.ui

import android.view.View
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import com.bralerix.data.model.Item
import com.bralerix.ui.maker.data.InsStoryTemplate
import wallpaper.BindingHolder
import wallpaper.WallpaperListAdapter

/**
 * Shared click listener: kind 0 forwards an unlock item to its holder's listener,
 * any other kind forwards a story template clicked in the wallpaper list.
 */
class ItemClickListener(
    val owner: Any,
    val data: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // These casts assume owner and data match kind; a mismatch throws
                // ClassCastException.
                val holder = owner as ItemViewHolder
                val item = data as DiyUnlockItem
                holder.onItemClickListener.onUnlockItem(item)
            }
            else -> {
                val adapter = owner as WallpaperListAdapter
                val holder = data as BindingHolder
                // getOrNull copes with NO_POSITION (-1) or a position that went stale after the
                // list changed.
                val item: Item? = adapter.items.getOrNull(holder.bindingAdapterPosition)
                // Clicks on items that are not story templates are ignored.
                if (item is InsStoryTemplate) {
                    adapter.onTemplateClick?.invoke(item)
                }
            }
        }
    }
}
