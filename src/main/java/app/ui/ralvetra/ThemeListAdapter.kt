/*
 * Shows a mixed list of theme items, loading rows, native ads and placeholders in a RecyclerView.
 * Each row's layout resource ID serves as its view type, so getItemViewType and onCreateViewHolder
 * stay in step. Binding loads theme thumbnails with Glide and sends clicks to onItemClick, while
 * ad rows that have no ad report their position through adListener. The items list is changed from
 * outside, so whoever edits it must make the matching notify calls.
 */
package app.ui.ralvetra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RelativeImageBinding
import app.ui.holder2.AdPlaceholderViewHolder
import app.ui.holder2.NativeAdViewHolder
import app.ui.holder2.ProgressViewHolder
import app.util.callback.IntCallback
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.pack.RalveTraItem

class ThemeListAdapter(
    val onItemClick: (RalveTraItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Item>()

    var adListener: IntCallback? = null

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position or an unknown item type falls back to the placeholder layout.
        return when (items.getOrNull(position)) {
            is LoadingViewItem -> R.layout.loading_item
            is RalveTraItem -> R.layout.theme_list_item
            is NativeAdItem -> R.layout.native_ad_item
            else -> R.layout.ad_placeholder_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position)
        when (item) {
            is RalveTraItem -> {
                (holder as? RalveTraViewHolder)?.binding?.apply {
                    Glide.with(imageView)
                        .load(item.thumbUrl)
                        .placeholder(R.color.bg_ralvetra_list_item)
                        .into(imageView)
                }
                // The listener is replaced on each bind, so a recycled row reports its current
                // item.
                holder.itemView.setOnClickListener {
                    onItemClick(item)
                }
            }

            is NativeAdItem -> {
                (holder as? NativeAdViewHolder)?.bindAd(item.ad)
                // A slot with no ad yet reports its adapter position so the listener can act on
                // that slot.
                if (item.ad == null) {
                    adListener?.onSelected(position)
                }
            }

            is LoadingViewItem -> {
                (holder as? ProgressViewHolder)?.setProgressVisible(item.isLoading)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.theme_list_item -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RelativeImageBinding.inflate(inflater, parent, false)
                RalveTraViewHolder(binding)
            }
            R.layout.loading_item -> ProgressViewHolder.FACTORY.createFrom(parent)
            R.layout.native_ad_item -> NativeAdViewHolder.FACTORY.createFrom(parent)
            else -> AdPlaceholderViewHolder.FACTORY.createFrom(parent)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
