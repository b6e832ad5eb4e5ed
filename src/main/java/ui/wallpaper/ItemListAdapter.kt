/*
 * Shows every item with a single holder type, binds each one through ItemViewHolder, and sends
 * taps to the listener.
 */
package ui.wallpaper

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mix.adapter.ItemClickCallback
import com.bralerix.data.model.Item
import holders.ItemViewHolder

@SuppressLint("NotifyDataSetChanged")
class ItemListAdapter(val listener: ItemClickCallback?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Item>()

    var width = 0
    var height = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        val item = items[position]
        viewHolder.bind(item)
        // Unlike the sibling adapters, width and height are read when the tap happens, so the
        // latest values are sent. The click listener is replaced on every bind.
        holder.itemView.setOnClickListener {
            listener?.onItemEvent(item, width, height)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
