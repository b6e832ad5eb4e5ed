/*
 * Feeds a RecyclerView with a mixed list of background-picker rows: titles, gallery or camera
 * actions, remote background previews, the current theme, a nested grid of AI-generated items and
 * a loading row. getItemViewType maps each item class to a number, onCreateViewHolder turns that
 * number into a matching holder, and onBindViewHolder casts the item back to fill that holder. The
 * public items list is the shared state, so callers edit it and then refresh through
 * applyImageSelection or their own notify calls. Most rows send clicks to onItemClickListener
 * through ItemClickHandler in mode 0, while the AI grid handles its own clicks.
 */
package app.diy.background

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.diy.bgai.DiyBgAiGroupItem
import app.ui.binding.DiyImageViewHolderBinding
import app.ui.binding.ItemDiyActionViewHolderBinding
import app.ui.binding.FrameRecyclerBinding as ItemDiyBgAiGeneratedBinding
import app.ui.binding.ItemDiyTitleBinding
import app.ui.holder.DiyBgAiGridViewHolder
import app.ui.holder.DiyBgAiSelectLambda
import ui.holder.GridItemHolder
import ui.holder.LayoutItemHolder
import ui.holder.PreviewItemHolder
import ui.holder.ThemeItemHolder
import app.ui.holder2.LoadingViewHolder
import app.util3.ActivityLauncher
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.BackgroundTitle
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem

class BackgroundAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val items = arrayListOf<Item>()

    var aiListener: ResultCallback? = null

    var onItemClickListener: ((Item) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // These codes must match the branches of onCreateViewHolder; any other Item type, such as
        // DiyBackgroundItem, falls to 2 and gets a PreviewItemHolder.
        return when (items[position]) {
            is BackgroundTitle -> 0
            is BackgroundActionItem -> 1
            is LoadingViewItem -> 3
            is BackgroundCurrentThemeItem -> 4
            is DiyBgAiGroupItem -> 5
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is LayoutItemHolder) {
            holder.binding.title.text = (item as? BackgroundTitle)?.text
        } else if (holder is GridItemHolder) {
            val actionItem = item as? BackgroundActionItem
            // Only an action item of type 0 shows the gallery icon; every other type, and a
            // non-action item, shows the camera icon.
            if (actionItem != null && actionItem.type == 0) {
                holder.binding.image.setImageResource(R.drawable.ic_diy_image_gallery)
            } else {
                holder.binding.image.setImageResource(R.drawable.ic_diy_image_camera)
            }
        } else if (holder is PreviewItemHolder) {
            (item as? DiyBackgroundItem)?.let {
                holder.binding.run {
                    Glide.with(root.context)
                        .load(it.thumbUrl)
                        .placeholder(R.color.diy_item_res_place_holder)
                        .error(R.color.diy_item_res_place_holder)
                        .into(ivContent)
                    // Both overlay pairs are set on every bind, in either direction, so a recycled
                    // view never keeps the selection or loading state of its previous item.
                    bgSelected.visibility = if (it.hasSelect) View.VISIBLE else View.GONE
                    ivSelected.visibility = if (it.hasSelect) View.VISIBLE else View.GONE
                    bgLoading.visibility = if (it.hasLoading) View.VISIBLE else View.GONE
                    loadingBar.visibility = if (it.hasLoading) View.VISIBLE else View.GONE
                }
            }
        } else if (holder is ThemeItemHolder) {
            (item as? BackgroundCurrentThemeItem)?.let {
                holder.binding.run {
                    root.context
                    ivContent.background = it.drawable
                    bgSelected.visibility = if (it.hasSelect) View.VISIBLE else View.GONE
                    ivSelected.visibility = if (it.hasSelect) View.VISIBLE else View.GONE
                }
            }
        } else if (holder is DiyBgAiGridViewHolder) {
            (item as? DiyBgAiGroupItem)?.let {
                // The inner listener is set again on each bind because the same holder can be
                // reused for another group.
                holder.adapter.onItemClickListener = DiyBgAiSelectLambda(holder)
                holder.adapter.submit(it.items)
            }
        } else if (holder is LoadingViewHolder && item is LoadingViewItem) {
            holder.bind(item, ActivityLauncher.dpToPx(10), 4)
        }
        // AI grid and loading rows get no row click listener; the AI grid takes clicks through its
        // inner adapter instead.
        if (holder is DiyBgAiGridViewHolder || holder is LoadingViewHolder) {
            return
        }
        holder.itemView.setOnClickListener(ItemClickHandler(this, item, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> LayoutItemHolder(ItemDiyTitleBinding.inflate(inflater, parent))
            1 -> GridItemHolder(
                ItemDiyActionViewHolderBinding.bind(
                    inflater.inflate(
                        R.layout.item_diy_action_view_holder,
                        parent,
                        false
                    )
                )
            )

            3 -> LoadingViewHolder.FACTORY.create(parent)
            4 -> ThemeItemHolder(DiyImageViewHolderBinding.inflate(inflater, parent))
            // aiListener is passed in when the holder is created, so holders created before it is
            // set keep the earlier value.
            5 -> DiyBgAiGridViewHolder(ItemDiyBgAiGeneratedBinding.bind(inflater.inflate(R.layout.item_diy_bg_ai_generated, parent, false)), aiListener)
            else -> PreviewItemHolder(DiyImageViewHolderBinding.inflate(inflater, parent))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clears every prior selection and loading flag, then selects each DiyBackgroundItem whose
     * resourceURL equals url and stores imageLocalPath on it. If two items share the URL, both end
     * up selected. Example: a selection moving from index 3 to index 5 adds 3 to clearedItems and
     * 5 to selectedItems, so both rows redraw.
     */
    fun applyImageSelection(imageLocalPath: String, url: String, isSelected: Boolean) {
        val clearedItems = ArrayList<Int>()
        val selectedItems = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiyBackgroundItem) {
                if (item.hasSelect) {
                    clearedItems.add(index)
                    item.hasSelect = false
                }
                if (item.diyContent.resourceURL == url) {
                    selectedItems.add(index)
                    item.hasSelect = true
                    item.imageLocalUri = imageLocalPath
                }
                item.hasLoading = false
            } else if (item is BackgroundCurrentThemeItem) {
                if (item.hasSelect) {
                    clearedItems.add(index)
                    item.hasSelect = false
                }
                item.hasLoading = false
            } else if (item is DiyBgAiGroupItem) {
                // A non-empty AI group is always notified, because its inner items are reset even
                // when none of them was selected.
                if (item.items.isNotEmpty()) {
                    clearedItems.add(index)
                    item.items.forEach {
                        it.hasLoading = false
                        it.isSelect = false
                    }
                }
            }
        }
        // An index that was both cleared and reselected is notified twice, once from each list.
        clearedItems.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
        selectedItems.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }
}
