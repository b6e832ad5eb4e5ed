/*
 * Shows SelleDorChildItem entries as a list of wallpaper cards for the expanded state. Each card
 * loads the item's url through Glide, and a tap sends the item to ChildItemClickListener. Only the
 * first card shows the collapse control. Listeners reach the holder through callback, which is
 * read only when a holder is created.
 */
package app.selledor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardImageTextBinding
import com.bumptech.glide.Glide
import com.bralerix.selledor.data.SelleDorChildItem
import selledor.ui.SelleDorActionListener
import selledor.ui.SelleDorListHolder
import selledor.ui.ChildItemClickListener

class SelleDorUnfoldAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<SelleDorChildItem>()
    /**
     * Must be set before holders are created; holders already created keep the value they got.
     */
    var callback: SelleDorActionListener? = null

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items.getOrNull(position) ?: return
        when (holder) {
            is SelleDorListHolder -> {
                // Glide is tied to the image view, so a new load for a recycled view replaces the
                // one started for its previous item.
                Glide.with(holder.binding.ivWall).load(item.url).into(holder.binding.ivWall)
                // Only the top card shows the collapse button, and every other position hides it
                // again, so recycled views never show it twice.
                holder.binding.tvUnFold.visibility = if (position == 0) View.VISIBLE else View.GONE
                holder.binding.tvUnFold.setOnClickListener {
                    holder.listener?.collapse()
                }
                // A new listener is set on every bind so a click reports the item now at this
                // position.
                holder.binding.root.setOnClickListener(
                    ChildItemClickListener(holder, item)
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CardImageTextBinding.inflate(layoutInflater, parent, false)
        return SelleDorListHolder(binding, callback)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
