/*
 * Lists time interval choices as text and marks the one whose name equals selectedName. Callers
 * fill items, set selectedName and onItemClick, then notify the adapter to redraw the highlight.
 */
package app.selledor.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.setOnSingleClickListener
import selledor.ui.SelleDorTimeHolder
import com.bralerix.selledor.data.SelleDorIntervalTimeItem

class SelleDorIntervalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<SelleDorIntervalTimeItem>()
    var onItemClick: ((SelleDorIntervalTimeItem) -> Unit)? = null
    /**
     * Matched by name, so two items with the same name are both highlighted; null highlights none.
     */
    var selectedName: String? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = SelleDorTimeHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position) ?: return
        if (holder !is SelleDorTimeHolder) return
        // Local copies pin the current values for this bind; the click lambda keeps the callback
        // present at bind time, so a changed onItemClick needs a rebind.
        val selectedName = selectedName
        val onItemClick = onItemClick
        holder.binding.tvTime.isSelected = item.name == selectedName
        holder.binding.tvTime.text = item.name
        holder.binding.tvTime.setOnSingleClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount() = items.size
}
