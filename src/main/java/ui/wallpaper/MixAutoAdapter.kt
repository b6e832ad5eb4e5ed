/*
 * Feeds a RecyclerView with ratio image cards for Wallpaper items, a more entry for each
 * MoreViewItem, and spacers otherwise, using layout resource IDs as view types. Wallpaper
 * thumbnails load through Glide, with the same drawable serving as both placeholder and error
 * image. Each card's click hands the item, plus the size captured at bind time, to the listener.
 */
package ui.wallpaper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatioImageBinding2 as RatioImageBinding
import mix.adapter.ItemClickCallback
import mix.repository.setItemClickListener
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.MoreViewItem
import com.bralerix.data.model.wallpaper.Wallpaper
import app.ui.holder2.SpaceViewHolder
import app.util3.setOnDebouncedClickListener

class MixAutoAdapter(
    val context: Context,
    val listener: ItemClickCallback?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemWidth = 0
    var itemHeight = 0

    val inflater: LayoutInflater = LayoutInflater.from(context)
    val items = ArrayList<Item>()

    /**
     * A position beyond the list, or an item of any other type, maps to the spacer layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return when (item) {
            is Wallpaper -> R.layout.item_mix_auto_wallpaper
            is MoreViewItem -> R.layout.item_mix_auto_more
            else -> R.layout.space_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_mix_auto_wallpaper -> WallpaperViewHolder(
                RatioImageBinding.inflate(
                    inflater,
                    parent,
                    false
                ), listener
            )
            R.layout.item_mix_auto_more -> {
                val holder = MoreViewHolder.create(parent)
                holder.setItemClickListener {
                    // The more entry sends a fixed count of 11 to the listener.
                    listener?.onCountChanged(11)
                }
                holder
            }
            else -> SpaceViewHolder.FACTORY.createFrom(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position)
        if (item is Wallpaper) {
            val wallpaperHolder = holder as? WallpaperViewHolder
            if (wallpaperHolder != null) {
                // Captured here, so later changes to itemWidth or itemHeight apply only after the
                // card is rebound.
                val width = itemWidth
                val height = itemHeight
                Glide.with(wallpaperHolder.itemView.context).load(item.thumbUrl)
                    .placeholder(R.drawable.bg_wallpaper_placeholder).error(R.drawable.bg_wallpaper_placeholder)
                    .into(wallpaperHolder.binding.ratioImageView)
                // The listener is replaced on each bind, so a recycled card reports the item it
                // now shows.
                wallpaperHolder.binding.root.setOnDebouncedClickListener(300L) {
                    wallpaperHolder.listener?.onItemEvent(item, width, height)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
