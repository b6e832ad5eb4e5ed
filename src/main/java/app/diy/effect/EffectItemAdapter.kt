/*
 * Shows a list of mixed items in a RecyclerView using three view kinds: a header for
 * DiyBgAiStateItem, a loading row for LoadingViewItem, and a binding-based cell for every other
 * item. getItemViewType turns each item into a number, onCreateViewHolder turns that number into a
 * holder, and onBindViewHolder fills the holder only when the holder and item types match. Callers
 * fill the public items list directly. selectByKey and setLoadingItem change the selected and
 * loading flags on ButtonEffectItem entries and then refresh only the changed positions.
 */
package app.diy.effect

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.diy.bgai.DiyBgAiStateItem

import app.ui.holder.BgAiHeaderViewHolder
import app.ui.holder.ClickDispatcher

import app.ui.holder2.LoadingViewHolder

import app.ui.holder4.BindingViewHolder

import app.util3.ActivityLauncher

import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem

@SuppressLint("NotifyDataSetChanged")
class EffectItemAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onEffectClick : ((ButtonEffectItem) -> Unit)? = null

    /**
     * Editing this list does not notify the adapter, so callers must send their own change
     * notifications after adding or removing entries.
     */
    val items = ArrayList<Item>()
    private val inflater = LayoutInflater.from(context)

    /**
     * These numbers must match the branches in onCreateViewHolder; any unmatched item falls back
     * to type 0, the binding cell.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DiyBgAiStateItem -> {
                1
            }
            is LoadingViewItem -> {
                2
            }
            else -> {
                0
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * If more than one entry is flagged, the one earliest in the list wins.
     */
    fun getSelectedItem(): ButtonEffectItem? {
        return items.firstOrNull { it is ButtonEffectItem && it.selected } as? ButtonEffectItem
    }

    /**
     * Clears the selected flag on every ButtonEffectItem and the loading flag on all of them, then
     * selects every entry whose key equals key. For example, if entry 3 was selected and key
     * matches entry 5, positions 3 and 5 are refreshed. If nothing matches, the call only
     * deselects.
     */
    fun selectByKey(key: String) {
        val unselectIndex = ArrayList<Int>()
        val selectedIndex = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (item is ButtonEffectItem) {
                if (item.selected) {
                    unselectIndex.add(index)
                    item.selected = false
                }
                if (item.key == key) {
                    selectedIndex.add(index)
                    item.selected = true
                }
                item.loading = false
            }
        }
        unselectIndex.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
        selectedIndex.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Matches by key, not by identity. Entries that were loading lose both flags, and the matching
     * entry is set to loading but not selected. For example, if entry 2 is selected, entry 4 is
     * loading and the key matches entry 6, entry 4 is cleared and entry 6 starts loading, while
     * entry 2 stays selected.
     */
    fun setLoadingItem(btnItem: ButtonEffectItem) {
        val unselectIndex = ArrayList<Int>()
        val selectedIndex = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (item is ButtonEffectItem) {
                if (item.loading) {
                    unselectIndex.add(index)
                    item.selected = false
                    item.loading = false
                }
                if (item.key == btnItem.key) {
                    selectedIndex.add(index)
                    item.selected = false
                    item.loading = true
                }
            }
        }
        unselectIndex.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
        selectedIndex.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // If the holder and item types don't match, the holder is left as it was.
        if (holder is BindingViewHolder && item is ButtonEffectItem) {
            val context = holder.binding.root.context
            // type 0 is the "no effect" entry
            if (item.type == 0) {
                // The padding is reset to zero in the other branch, because a recycled holder
                // would otherwise keep this inset.
                val dpSize = context.resources.getDimensionPixelOffset(R.dimen.dp_4)
                holder.binding.ivContent.setPadding(dpSize, dpSize, dpSize, dpSize)
                holder.binding.ivContent.setImageResource(R.drawable.ic_diy_no_effects)
            } else {
                holder.binding.ivContent.setPadding(0, 0, 0, 0)
                // The same placeholder colour is shown while loading and when the load fails.
                Glide.with(context)
                    .load(Uri.parse(item.imageUrl))
                    .placeholder(R.color.diy_item_res_place_holder)
                    .error(R.color.diy_item_res_place_holder)
                    .into(holder.binding.ivContent)
            }
            holder.binding.ivSelected.visibility = if (item.selected) View.VISIBLE else View.GONE
            holder.binding.bgSelected.visibility = if (item.selected) View.VISIBLE else View.GONE
            holder.binding.bgLoading.visibility = if (item.loading) View.VISIBLE else View.GONE
            holder.binding.loadingBar.visibility = if (item.loading) View.VISIBLE else View.GONE
            // The listener is set again on every bind, so a recycled cell dispatches for its
            // current item.
            holder.itemView.setOnClickListener(
                ClickDispatcher(this, item, 1)
            )
        } else if (holder is BgAiHeaderViewHolder && item is DiyBgAiStateItem) {
            holder.bind(item)
        } else if (holder is LoadingViewHolder && item is LoadingViewItem) {
            holder.bind(item, ActivityLauncher.dpToPx(10), 4)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            1 -> {
                BgAiHeaderViewHolder.create(inflater, parent)
            }

            2 -> {
                LoadingViewHolder.FACTORY.create(parent)
            }

            else -> {
                BindingViewHolder.create(inflater, parent)
            }
        }
    }
}
