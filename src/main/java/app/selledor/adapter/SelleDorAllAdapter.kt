/*
 * Adapter that shows SelleDorChildItem images in a grid and reports clicks to the listener.
 * Callers fill items and set listener themselves, then notify the adapter. Holders are made by
 * SelleDorItemHolder.create with the listener current at creation time, and each bind reads item
 * state to pick which overlay shows.
 */
package app.selledor.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selledor.ui.SelleDorActionBean
import selledor.ui.SelleDorActionListener
import selledor.ui.SelleDorItemHolder
import com.bumptech.glide.Glide
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.widget.hide
import com.bralerix.widget.show

class SelleDorAllAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<SelleDorChildItem>()
    var listener: SelleDorActionListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = SelleDorItemHolder.create(parent, listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An index past the list or a holder of another type leaves the row unbound, with no
        // exception.
        val item = items.getOrNull(position) ?: return
        if (holder !is SelleDorItemHolder) return
        Glide.with(holder.binding.ivWall)
            .load(item.url)
            .into(holder.binding.ivWall)
        // For a locked item, the unlock frame shows either the progress view or the unlock button,
        // depending on isLoading; unlocked items hide the whole frame.
        val isVideoBg = item.isLocked()
        if (isVideoBg) {
            holder.binding.flUnlock.show()
            if(item.isLoading){
                holder.binding.progressLoading.root.show()
                holder.binding.clUnlock.hide()
            }else{
                holder.binding.progressLoading.root.hide()
                holder.binding.clUnlock.show()
            }

        } else {
            holder.binding.flUnlock.hide()

        }
        // Selection follows item.isSelect, so callers change that flag and rebind to move the
        // selection.
        holder.binding.ivSelect.isSelected=item.isSelect
        holder.binding.root.setOnClickListener {
            // bindingAdapterPosition is read at click time, not bind time, so it reflects any
            // later moves in the list.
            holder.listener?.invoke(SelleDorActionBean.CLICK, item, holder.bindingAdapterPosition)
        }
    }


    override fun getItemCount() = items.size
}
