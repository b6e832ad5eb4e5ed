/*
 * Feeds a RecyclerView with Wallpaper cards, a more entry for each MoreViewItem, and spacers for
 * anything else. It uses the same layout-ID-as-view-type scheme as the sibling adapters, but shows
 * no rank badge. onCreateViewHolder builds a holder per layout ID. onBindViewHolder loads each
 * Wallpaper thumbnail with Glide and connects the card's click to the listener, passing the item
 * and the size values.
 */
package ui.wallpaper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardRatioImageBinding
import mix.adapter.ItemClickCallback
import mix.repository.setItemClickListener
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.MoreViewItem
import com.bralerix.data.model.wallpaper.Wallpaper
import app.ui.holder2.SpaceViewHolder
import app.util3.setOnDebouncedClickListener

class FreePromotionAdapter(
    val context: Context,
    val listener: ItemClickCallback?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read into locals at bind time, so a click reports the size as it was when the card was last
     * bound.
     */
    var itemWidth = 0
    var itemHeight = 0

    val inflater: LayoutInflater = LayoutInflater.from(context)
    val items = ArrayList<Item>()

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return when (item) {
            is Wallpaper -> R.layout.item_mix_free_promotion_child
            is MoreViewItem -> R.layout.item_mix_auto_more
            else -> R.layout.space_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_mix_free_promotion_child -> FreePromotionViewHolder(
                CardRatioImageBinding.inflate(
                    inflater,
                    parent,
                    false
                ), listener
            )
            R.layout.item_mix_auto_more -> {
                val holder = MoreViewHolder.create(parent)
                holder.setItemClickListener {
                    // Sends a fixed count of 8, where the sibling adapters each send their own
                    // constant.
                    listener?.onCountChanged(8)
                }
                holder
            }
            else -> SpaceViewHolder.FACTORY.createFrom(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position)
        // Only Wallpaper items are bound. More and spacer holders keep whatever they were created
        // with, and the safe cast skips a holder of an unexpected type.
        if (item is Wallpaper) {
            val promotionHolder = holder as? FreePromotionViewHolder
            if (promotionHolder != null) {
                val width = itemWidth
                val height = itemHeight
                Glide.with(promotionHolder.itemView.context).load(item.thumbUrl)
                    .placeholder(R.drawable.bg_wallpaper_free_promotion_placeholder)
                    .into(promotionHolder.binding.image)
                promotionHolder.binding.root.setOnDebouncedClickListener(300L) {
                    promotionHolder.listener?.onItemEvent(item, width, height)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
