package app.sticker.preview

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseListAdapter
import com.bumptech.glide.Glide
import com.bralerix.data.model.ResStickerElement

/** The pages of the sticker preview: one sticker image each; a tap goes to onItemClick. */
class StickerPreviewAdapter : BaseListAdapter<ResStickerElement, StickerPreviewAdapter.PageHolder>() {

    var onItemClick: ((ResStickerElement) -> Unit)? = null

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Any?) {
        holder as PageHolder
        item as ResStickerElement
        Glide.with(holder.image).load(item.url).into(holder.image)
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun createItemViewHolder(parent: ViewGroup): PageHolder {
        val image = AppCompatImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PageHolder(image)
    }

    class PageHolder(val image: AppCompatImageView) : RecyclerView.ViewHolder(image)
}
