/*
 * Shows wallpaper items as an expandable list of group headers with thumbnail children.
 * getRealGroupIndex turns a group's display position into a real group index. That index picks
 * both the child list in itemsByGroup and the child layout; index 5 uses the auto-wallpaper
 * layout. createChildViewHolder builds one of two holder types from that layout id, and
 * bindChildViewHolder fills it with a Glide thumbnail, a delete icon and click listeners. Delete
 * clicks go to the open onWallpaperDeleteClick, which subclasses override.
 */
package wallpaper.manager

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.stickers.ExpandableItemAdapter
import app.ui.binding.ItemAutoWallpaperManagerBinding
import app.ui.binding.ImageGridCardBinding as ManagerWallpaperItemBinding
import app.wallpaper.mot3d.ItemClickListener
import app.diy.sound.AdapterClickListener
import selledor.ui.WallpaperDeleteHolder
import com.bumptech.glide.Glide
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperManagerItem
import viewholder.ChildViewHolder
import grouplist.GroupViewHolder

@SuppressLint("NotifyDataSetChanged")
open class WallpaperManagerAdapter(
    group: Array<String>,
    val recyclerViewExpandableItemManager: RecyclerViewExpandableItemManager,
) : ExpandableItemAdapter<GroupViewHolder>(group) {
    /**
     * Keyed by real group index rather than display position, so every lookup first goes through
     * getRealGroupIndex; a missing key reads as an empty group.
     */
    var itemsByGroup: Map<Int, List<WallpaperManagerItem>> = hashMapOf()

    init {
        // Stable ids let RecyclerView match items by id rather than position when the data set is
        // reported as changed.
        setHasStableIds(true)
    }



    final override fun createChildViewHolder(parent: ViewGroup, childViewType: Int): ChildViewHolder {
        // The view type is the layout id returned by getChildItemViewType, so a child of real
        // group 5 arrives here as item_auto_wallpaper_manager.
        if (childViewType == R.layout.item_auto_wallpaper_manager) {
            val binding = ItemAutoWallpaperManagerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            // The delete lambda forwards to onWallpaperDeleteClick, which throws unless a subclass
            // overrides it.
            return WallpaperDeleteHolder(binding) { onWallpaperDeleteClick(it) }
        } else {
            val binding = ManagerWallpaperItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return WallpaperDeleteViewHolder(binding) { onWallpaperDeleteClick(it) }
        }
    }



    final override fun bindChildViewHolder(
        holder: ChildViewHolder,
        groupPosition: Int,
        childPosition: Int
    ) {
        // getOrNull makes an out-of-range child position, like a missing group, yield null, and
        // the bind is then skipped.
        val item = itemsByGroup[getRealGroupIndex(groupPosition)]?.getOrNull(childPosition)
        if (item == null) return
        if (holder is WallpaperDeleteHolder) {
            val wallpaper = item.wallpaper
            Glide.with(holder.itemView.context)
                .load(wallpaper.thumbUrl)
                .placeholder(R.drawable.bg_wallpaper_placeholder)
                .into(holder.binding.previewIV)
            // Visibility is set on both branches because holders are recycled and would otherwise
            // keep the previous item's state.
            holder.binding.ivDelete.visibility = if (item.hasDelete) View.VISIBLE else View.GONE
            holder.binding.ivDelete.setOnClickListener(ItemClickListener(holder, wallpaper, 1))
        } else if (holder is WallpaperDeleteViewHolder) {
            val wallpaper = item.wallpaper
            Glide.with(holder.itemView.context)
                .load(wallpaper.thumbUrl)
                .placeholder(R.drawable.bg_wallpaper_placeholder)
                .into(holder.binding.previewIV)
            holder.binding.ivDelete.visibility = if (item.hasDelete) View.VISIBLE else View.GONE
            holder.binding.ivDelete.setOnClickListener(WallpaperClickListener(holder, wallpaper, 0))

            // Type 2 shows the 4d mark, 3 the gravity mark and 1 the live mark. Any other type
            // clears the image, so a recycled holder never keeps an old mark.
            when (wallpaper.type) {
                2 -> holder.binding.ivMark.setImageResource(R.drawable.ic_wallpaper_type_4d)
                3 -> holder.binding.ivMark.setImageResource(R.drawable.ic_wallpaper_type_gravity)
                1 -> holder.binding.ivMark.setImageResource(R.drawable.ic_wallpaper_type_live)
                else -> holder.binding.ivMark.setImageDrawable(null)
            }
        }
        // Set for both holder kinds, after the type-specific listeners, so the whole row also
        // reacts to clicks.
        holder.itemView.setOnClickListener(AdapterClickListener(this, item, 1))
    }

    /**
     * Clamps the mapped index into 0..groupNames.size-1, e.g. with 3 groups a mapped 5 becomes 2 and
     * -1 becomes 0. A position beyond nonEmptyGroups gives 0, and with no groups the upper clamp
     * yields -1, which the lower clamp turns into 0.
     */
    final override fun getRealGroupIndex(groupPosition: Int): Int {
        return if (groupPosition < nonEmptyGroups.size) {
            (nonEmptyGroups[groupPosition])
                .let {
                    if (it >= groupNames.size) {
                        groupNames.size - 1
                    } else {
                        it
                    }
                }.let {
                    if (it < 0) {
                        0
                    } else {
                        it
                    }
                }
        } else {
            0
        }
    }

    final override fun bindGroupViewHolder(holder: GroupViewHolder, groupPosition: Int, viewType: Int) {
        // These defaults are applied before the base binding runs, so anything the base sets
        // afterwards overrides them.
        val mlp = holder.headerView.layoutParams as ViewGroup.MarginLayoutParams
        mlp.setMargins(0, 0, 0, 0)
        holder.arrowView.visibility = View.GONE
        holder.countView.visibility = View.GONE
        holder.badgeView.visibility = View.GONE
        holder.loadingView.visibility = View.VISIBLE
        holder.headerView.setBackgroundColor(Color.TRANSPARENT)
        holder.titleView.setTextColor(holder.titleView.resources.getColor(R.color.white))
        holder.clickArea.setOnClickListener(null)
        holder.titleView.textSize = 16f
        super.bindGroupViewHolder(holder, groupPosition, viewType)
        // Reassigning the modified params requests a new layout, so the zeroed margins take
        // effect.
        holder.headerView.layoutParams = mlp
    }

    final override fun getChildCount(groupPosition: Int): Int {
        // Returns 0 when no list exists for the mapped group, so such a group shows no children.
        return itemsByGroup[getRealGroupIndex(groupPosition)]?.size ?: 0
    }

    final override fun getGroupLayoutId(): Int {
        return R.layout.wallpaper_list_group_item
    }

    final override fun getChildItemViewType(groupPosition: Int): Int {
        // Group 5 holds the auto wallpapers, which use their own item layout.
        return if (getRealGroupIndex(groupPosition) == 5) {
            R.layout.item_auto_wallpaper_manager
        } else {
            R.layout.manager_wallpaper_item
        }
    }

    final override fun canExpandOrCollapseGroup(holder: GroupViewHolder, groupPosition: Int, x: Int, y: Int, expand: Boolean): Boolean {
        // Expanding or collapsing is allowed only while the header's item view is both enabled and
        // clickable.
        return holder.itemView.isEnabled && holder.itemView.isClickable
    }

    open fun onWallpaperDeleteClick(wallpaper: Wallpaper) {
        // Subclasses must override this, since the base implementation always throws
        // NullPointerException.
        throw NullPointerException()
    }

    open fun onWallpaperPreviewClick(wallpaper: Wallpaper) {
        // Like onWallpaperDeleteClick, this only works when overridden; the base version always
        // throws.
        throw NullPointerException()
    }
}
