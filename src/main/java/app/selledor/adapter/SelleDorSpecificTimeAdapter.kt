/*
 * Shows each SelleDorSpecificTimeItem as one time label, marking the one whose name equals
 * selectedName as selected and passing clicks to onItemClick through a single-click listener.
 */
package app.selledor.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.selledor.data.SelleDorSpecificTimeItem
import app.util3.setOnSingleClickListener
import selledor.ui.SelleDorTimeHolder

class SelleDorSpecificTimeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<SelleDorSpecificTimeItem>()
    var onItemClick: ((SelleDorSpecificTimeItem) -> Unit)? = null
    /**
     * Matched against item names on bind, so after changing it, rebind the rows to update the
     * highlight.
     */
    var selectedName: String? = null

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items.getOrNull(position) ?: return
        when (holder) {
            is SelleDorTimeHolder -> {
                // The callback is captured when the row binds, so a later change to onItemClick
                // reaches a row only after it is bound again.
                val callback = onItemClick
                holder.binding.tvTime.apply {
                    this.isSelected = item.name == selectedName
                    this.text = item.name
                    this.setOnSingleClickListener {
                        callback?.invoke(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // There is only one view type, so viewType is ignored.
        return SelleDorTimeHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
