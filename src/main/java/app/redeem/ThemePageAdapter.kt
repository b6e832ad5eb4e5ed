/*
 * Shows a mixed list of theme thumbnails and native ads. getItemViewType maps each item to a
 * layout id, and onCreateViewHolder turns that id back into a holder type. onBindViewHolder binds
 * only when the item and holder types agree. Theme holders keep the bound item in currentItem, so
 * their single debounced click listener, set at creation, reports whichever theme the row shows
 * now.
 */
package app.redeem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatioImageFrameBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransform
import app.ui.holder2.NativeAdViewHolder
import app.util3.setOnDebouncedClickListener

class ThemePageAdapter(
    val items: List<Item>,
    val onItemClick: ((ThemePageItem) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any item that is not a ThemePageItem gets the ad layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ThemePageItem -> {
                R.layout.exit_app_apps_item
            }
            else -> R.layout.native_ad_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item that is neither type, or a holder of the other type, is left unbound.
        when (val item = items[position]) {
            is ThemePageItem -> {
                if (holder is ThemePageViewHolder) {
                    with(holder) {
                        currentItem = item
                        val themePageItem = item.pageItem
                        binding.run {
                            // The corner radius is read in pixels, and the placeholder shows until
                            // Glide loads the thumbnail.
                            val cornerRadius = itemView.resources.getDimensionPixelSize(
                                R.dimen.more_apps_item_corner
                            )
                            val requestOptions = RequestOptions()
                                .placeholder(
                                    R.drawable.promotion_theme_placeholder
                                ).transform(CornerTransform(cornerRadius))
                            Glide.with(itemView.context)
                                .load(themePageItem.thumbUrl)
                                .apply(requestOptions)
                                .into(imageView)
                        }
                    }
                }
            }
            is NativeAdItem -> {
                if (holder is NativeAdViewHolder) {
                    holder.bindAd(item.ad)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Every view type other than the theme layout yields an ad holder.
            R.layout.exit_app_apps_item -> {
                ThemePageViewHolder.create(
                    parent,
                    onItemClick
                )
            }
            else -> {
                NativeAdViewHolder.FACTORY.createFrom(parent)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Exposes its binding so onBindViewHolder can load into imageView.
     */
    class ThemePageViewHolder(
        val binding: RatioImageFrameBinding,
        private val onClick: ((ThemePageItem) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Replaced on every bind because holders are recycled; a click before the first bind does
         * nothing.
         */
        var currentItem: ThemePageItem? = null

        init {
            // With a null callback no click listener is set at all.
            if (onClick != null) {
                itemView.setOnDebouncedClickListener {
                    currentItem?.let { value ->
                        onClick.invoke(value)
                    }
                }
            }
        }

        companion object {

            fun create(
                parent: ViewGroup,
                onClick: ((ThemePageItem) -> Unit)?
            ): ThemePageViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RatioImageFrameBinding.inflate(layoutInflater, parent, false)
                return ThemePageViewHolder(binding, onClick)
            }
        }

    }
}
