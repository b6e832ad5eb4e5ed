/*
 * Binds recommended theme previews into a RecyclerView. Each ThemeItem's preview URL is loaded
 * with Glide, and taps on the image go to the itemClick lambda through ThemeItemClickListener.
 * Rows are created by RecommendThemeViewHolder.create.
 */
package app.recommend

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemeItem
import recommend.BaseRecommendAdapter

/**
 * Adapter showing recommended theme previews.
 */
@SuppressLint("NotifyDataSetChanged")
class RecommendThemeAdapter(val itemClick : (item:ThemeItem)->Unit) : BaseRecommendAdapter<Item>(
    R.layout.item_recommend_theme) {


    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only RecommendThemeViewHolder rows are bound here, and other holders are left untouched.
        if (holder !is RecommendThemeViewHolder) return

        // Positions outside the list are ignored, and items that aren't ThemeItem stay unbound.
        if (position in items.indices) {
            (items[position] as? ThemeItem)?.let { item ->
                val imageUrl = item.theme.preview
                Glide.with(holder.itemView)
                    .load(imageUrl)
                    .placeholder(R.drawable.background_recommend_placeholder)
                    .error(R.drawable.placeholder_image_preview)
                    .into(holder.binding.ratioImage)

                // A new listener on each bind keeps the tap tied to the item now shown in this
                // recycled row.
                holder.binding.ratioImage.setOnClickListener(ThemeItemClickListener(this, item))
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RecommendThemeViewHolder.create(parent)
    }

}
