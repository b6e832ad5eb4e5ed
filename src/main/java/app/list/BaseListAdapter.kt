/*
 * Base adapter that keeps its own copy of the items. When it holds more than one item it reports
 * extra positions, and before binding it maps each adapter position back to a data index. Every
 * view type produces the single holder kind that subclasses create, and each bound view is tagged
 * with its item and data index.
 */
package app.list

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.h0_2
import com.ikeyboard.theme.pink.rgb.heart.R

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    val items: ArrayList<T> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(itemList: List<T>) {
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    fun getItem(i: Int): T {
        return items[i]
    }

    fun getDataCount() = items.size

    final override fun getItemCount(): Int {
        val count = getDataCount()
        // For example, 5 items with extraItemCount 2 give 7 positions, while 0 or 1 items give no
        // extra positions.
        return if (count > 1) count + extraItemCount else count
    }

    var extraItemCount = 2

    // maps an adapter position to an index in items
    fun mapPosition(position: Int): Int {
        // The result must be a valid index into items, or getItem throws.
        return h0_2.g(extraItemCount == 2, position, getDataCount())
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        val newPosition = mapPosition(position)
        // Both tags use the mapped index, not the adapter position.
        holder.itemView.setTag(R.id.banner_data_key, getItem(newPosition))
        holder.itemView.setTag(R.id.banner_pos_key, newPosition)
        bindItem(holder, getItem(newPosition))
    }

    /**
     * 实例化view holder
     */
    abstract fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            else -> createItemViewHolder(parent) as VH
        }
    }

    /**
     * 绑定item数据
     */
    abstract fun bindItem(holder: RecyclerView.ViewHolder, item: Any?)
}
