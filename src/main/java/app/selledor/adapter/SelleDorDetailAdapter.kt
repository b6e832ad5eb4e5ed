/*
 * Binds SelleDorChildItem previews for a BaseListAdapter and routes taps to onItemClick. Each bind
 * loads the image, then sets the lock overlay from isLocked and isLoading.
 */
package app.selledor.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseListAdapter
import app.util3.setOnSingleClickListener
import selledor.ui.SelleDorSelectHolder
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.data.model.wallpaper.isLocked

class SelleDorDetailAdapter : BaseListAdapter<SelleDorChildItem, SelleDorSelectHolder>() {
    /**
     * Read at tap time in bindItem, but also handed to the holder when it is created.
     */
    var onItemClick: ((SelleDorChildItem) -> Unit)? = null

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SelleDorSelectHolder.create(parent,onItemClick)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, data: Any?) {
        // Unchecked casts throw if the adapter is given another holder or data type.
        val itemHolder = holder as SelleDorSelectHolder
        val item = data as SelleDorChildItem
        Glide.with(itemHolder.itemView.context)
            .load(item.url)
            .placeholder(R.drawable.bg_auto_wall_placehoder)
            .into(itemHolder.binding.previewIV)

        // Three states: locked and loading shows progress with the loading text; locked and idle
        // shows the unlock button; unlocked hides both.
        if(item.isLocked()){
            if(item.isLoading){
                itemHolder.binding.clUnlock.isVisible = false
                itemHolder.binding.progressLoading.root.isVisible = true
                itemHolder.binding.progressLoading.progressText.text=itemHolder.itemView.context.getString(R.string.loading)
            }else{
                itemHolder.binding.progressLoading.root.isVisible = false
                itemHolder.binding.clUnlock.isVisible = true
            }
        }else{
            itemHolder.binding.progressLoading.root.isVisible = false
            itemHolder.binding.clUnlock.isVisible = false
        }

        // The tap goes through setOnSingleClickListener on cardRoot and passes the bound item
        // itself, not a position.
        itemHolder.binding.cardRoot.setOnSingleClickListener { onItemClick?.invoke(item) }
    }

}
