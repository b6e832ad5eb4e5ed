package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MoreAppsItemBinding
import app.util3.setOnDebouncedClickListener
import com.bralerix.data.model.ThemePageItem
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R

/** A theme card of a feed: its preview (animated when there is one); a tap hands the theme to [onClick]. */
class ThemePageViewHolder(
    val binding: MoreAppsItemBinding,
    private val onClick: ((ThemePageItem) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ThemePageItem? = null

    init {
        itemView.setOnDebouncedClickListener { item?.let { onClick?.invoke(it) } }
    }

    fun onItemClick(item: ThemePageItem) {
        onClick?.invoke(item)
    }

    fun bind(item: ThemePageItem) {
        this.item = item
        val pageItem = item.pageItem
        val url = if (pageItem.thumbUrlGif.isNullOrEmpty()) pageItem.thumbUrl else pageItem.thumbUrlGif
        Glide.with(binding.ratioImage).load(url).placeholder(R.drawable.promotion_theme_placeholder).into(binding.ratioImage)
    }

    class Factory {
        fun create(inflater: LayoutInflater, parent: ViewGroup, onClick: ((ThemePageItem) -> Unit)?) =
            ThemePageViewHolder(MoreAppsItemBinding.inflate(inflater, parent), onClick)
    }

    companion object {
        @JvmField
        val FACTORY = Factory()
    }
}
