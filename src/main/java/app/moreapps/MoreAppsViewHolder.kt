package app.moreapps

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MoreAppsItemBinding
import app.util3.setOnDebouncedClickListener
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.ThemePageItem

/**
 * A theme card of the "more themes" grids (layout more_apps_item_no_title): the theme's thumbnail.
 * A click reports the item bound last.
 */
class MoreAppsViewHolder(
    val binding: MoreAppsItemBinding,
    private val onClick: (ThemePageItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ThemePageItem? = null

    init {
        itemView.setOnDebouncedClickListener { item?.let(onClick) }
    }

    fun bind(item: ThemePageItem) {
        this.item = item
        Glide.with(itemView.context)
            .load(item.pageItem.thumbUrl)
            .placeholder(R.drawable.promotion_theme_placeholder)
            .into(binding.ratioImage)
    }

    class Factory {
        fun create(parent: ViewGroup, onClick: (ThemePageItem) -> Unit): MoreAppsViewHolder =
            MoreAppsViewHolder(MoreAppsItemBinding.inflate(LayoutInflater.from(parent.context), parent), onClick)
    }

    companion object {
        @JvmField
        val FACTORY = Factory()
    }
}
