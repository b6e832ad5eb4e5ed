/*
 * Shows banner images in a list built on BaseListAdapter. createItemViewHolder inflates one
 * binding per row, and bindItem loads the item's picture with Glide and sends row clicks to
 * onItemClick.
 */
package home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseListAdapter
import app.ui.binding.ItemHomeBannerBinding
import com.bumptech.glide.Glide
import com.bralerix.ui.main.home2.data.HomeBannerItem

class HomeBannerAdapter : BaseListAdapter<HomeBannerItem, HomeBannerAdapter.BannerViewHolder>() {
    
    var onItemClick: ((HomeBannerItem) -> Unit)? = null

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Any?) {
        // These casts throw ClassCastException if the base adapter passes another holder or item
        // type.
        holder as BannerViewHolder
        item as HomeBannerItem
        Glide.with(holder.binding.image)
            .load(item.picUrl)
            .into(holder.binding.image)
        // onItemClick is read when the click happens, so setting it after binding still takes
        // effect.
        holder.itemView.setOnClickListener { 
            onItemClick?.invoke(item)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup): BannerViewHolder {
        return BannerViewHolder(
            ItemHomeBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class BannerViewHolder(val binding: ItemHomeBannerBinding) : RecyclerView.ViewHolder(binding.root)
}
