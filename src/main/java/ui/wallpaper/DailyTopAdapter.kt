/*
 * Feeds a RecyclerView from a mixed list of Item objects. Wallpaper entries get an image card with
 * a top-three rank badge, MoreViewItem entries get a tap target, and anything else gets a spacer.
 * getItemViewType maps each item to a layout resource ID, onCreateViewHolder builds the holder for
 * that ID, and onBindViewHolder fills only the Wallpaper cards. The caller fills items and sets
 * itemWidth and itemHeight, and a tap on a card sends the item and those sizes to the shared
 * listener.
 */
package ui.wallpaper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatioImageCardBinding2 as RatioImageCardBinding
import mix.adapter.ItemClickCallback
import mix.repository.setItemClickListener
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.MoreViewItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.widget.ViewVisibilityUtils
import app.ui.holder2.SpaceViewHolder
import app.util3.setOnDebouncedClickListener

class DailyTopAdapter(
    val context: Context,
    val listener: ItemClickCallback?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Copied into each card's click handler at bind time, so a change here reaches a card only
     * after that card is bound again.
     */
    var itemWidth = 0
    var itemHeight = 0

    val inflater: LayoutInflater = LayoutInflater.from(context)
    val items = ArrayList<Item>()

    /**
     * Layout IDs double as view types, so onCreateViewHolder must test exactly the same IDs. A
     * position past the end gets the spacer type because getOrNull yields null.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return when (item) {
            is Wallpaper -> R.layout.item_mix_daily_top_child
            is MoreViewItem -> R.layout.item_mix_auto_more
            else -> R.layout.space_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_mix_daily_top_child -> DailyTopViewHolder(
                RatioImageCardBinding.inflate(
                    inflater,
                    parent,
                    false
                ), listener
            )
            // The more entry sends a fixed count of 9 to the listener instead of an item.
            R.layout.item_mix_auto_more -> {
                val holder = MoreViewHolder.create(parent)
                holder.setItemClickListener {
                    listener?.onCountChanged(9)
                }
                holder
            }
            else -> SpaceViewHolder.FACTORY.createFrom(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position)
        if (item is Wallpaper) {
            val dailyTopHolder = holder as? DailyTopViewHolder
            if (dailyTopHolder != null) {
                val width = itemWidth
                val height = itemHeight
                Glide.with(dailyTopHolder.itemView.context).load(item.thumbUrl)
                    .placeholder(R.drawable.bg_wallpaper_daily_top_placeholder)
                    .into(dailyTopHolder.binding.image)
                // Only the first three positions show a rank badge
                val resId = when (position) {
                    0 -> R.drawable.img_rank_1
                    1 -> R.drawable.img_rank_2
                    2 -> R.drawable.img_rank_3
                    else -> -1
                }
                // Holders are recycled, so the badge is hidden explicitly; otherwise a card at
                // position 5 could keep the rank 1 image from its earlier use.
                if (resId == -1) {
                    ViewVisibilityUtils.hide(dailyTopHolder.binding.icon)
                } else {
                    ViewVisibilityUtils.show(dailyTopHolder.binding.icon)
                    dailyTopHolder.binding.icon.setImageResource(resId)
                }
                dailyTopHolder.binding.root.setOnDebouncedClickListener(300L) {
                    dailyTopHolder.listener?.onItemEvent(item, width, height)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
