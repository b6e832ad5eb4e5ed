/*
 * RecyclerView adapter over one mixed list of items, where each row's view type is its layout
 * resource id. getItemViewType picks the layout from the item's class, onCreateViewHolder maps
 * that id back to a holder and attaches click listeners, and onBindViewHolder fills a holder only
 * when the item and holder classes match. Clicks look up the item at click time through the holder
 * position, and results leave the adapter through the nullable callback fields.
 */
package wallpaper

import app.selledor.local.ActionClickListener
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selledor.ui.SelleDorFooterHolder
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.ApplySucceedItem
import com.bralerix.data.model.InternalWallpaperItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.maker.data.InsStoryTemplate
import app.diy.ui.ItemClickListener
import app.ui.holder2.AdPlaceholderViewHolder
import app.ui.holder2.ApplySucceedViewHolder
import app.ui.holder2.InternalWallpaperViewHolder
import app.ui.holder2.NativeAdViewHolder
import app.ui.holder2.ProgressViewHolder
import app.ui.holder2.TitleViewHolder
import app.wallpaper.WallpaperViewHolder

@SuppressLint("NotifyDataSetChanged")
class WallpaperListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the clicked wallpaper from type 7 rows, through WallpaperClickListener.
     */
    var onWallpaperClick: ((Wallpaper) -> Unit)? = null
    /**
     * Called by DispatchClickListener with all wallpapers in the list and the clicked one, for
     * rows that use the more_wallpaper_item layout.
     */
    var onWallpaperSelected: ((List<Wallpaper>, Wallpaper) -> Unit)? = null
    var onTemplateClick: ((InsStoryTemplate) -> Unit)? = null
    /**
     * Receives the adapter position of a native ad row that is bound without an ad.
     */
    var onNativeAdNeedLoad: ((index: Int) -> Unit)? = null
    /**
     * The single backing list that every adapter method and the click listeners read; positions
     * index straight into it.
     */
    val items = ArrayList<Item>()

    /**
     * Sets canShow on every NativeAdItem and redraws the whole list; an empty list returns without
     * a refresh.
     */
    fun setNativeAdsShown(canShow: Boolean) {
        if (items.isEmpty()) {
            return
        }
        items.filterIsInstance<NativeAdItem>()
            .forEach {
                it.hasShow = canShow
            }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Any class not listed here falls to the ad placeholder layout, which onCreateViewHolder
        // also uses as its default.
        return when (val item = items[position]) {
            is TitleItem -> R.layout.title_item
            is InternalWallpaperItem -> R.layout.internal_wallpaper_item
            // Wallpapers of type 7 use the auto wallpaper layout
            is WallpaperItem -> if (item.wallpaper.type == 7) {
                R.layout.item_auto_wallpaper
            } else {
                R.layout.more_wallpaper_item
            }
            is InsStoryTemplate -> R.layout.puzzle_item
            is NativeAdItem -> R.layout.native_ad_item
            is LoadingViewItem -> R.layout.loading_item
            is ApplySucceedItem -> R.layout.apply_succeed_item
            else -> R.layout.ad_placeholder_item
        }
    }
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The item class and the holder class must both match. Rows such as InternalWallpaperItem,
        // LoadingViewItem and placeholders get no binding here, and a wallpaper row reaches the
        // Glide branch only if its holder is not a WallpaperViewHolder.
        when {
            item is TitleItem && holder is TitleViewHolder -> {
                holder.bindTitle(item)
            }

            item is WallpaperItem && holder is WallpaperViewHolder -> {
                holder.bindWallpaper(item.wallpaper)
            }

            item is InsStoryTemplate && holder is BindingHolder -> {
                Glide.with(holder.itemView.context)
                    .load(item.thumbUrl)
                    .placeholder(R.drawable.bg_wallpaper_placeholder)
                    .into(holder.binding.previewIV)
            }

            item is WallpaperItem && holder is SelleDorFooterHolder -> {
                Glide.with(holder.itemView.context)
                    .load(item.wallpaper.thumbUrl)
                    .placeholder(R.drawable.bg_wallpaper_placeholder)
                    .into(holder.binding.previewIV)
            }

            holder is NativeAdViewHolder && item is NativeAdItem -> {
                holder.bindItem(item)
                // Binding happens first, and a load is requested on each bind while the item still
                // has no ad.
                if (item.ad == null) {
                    onNativeAdNeedLoad?.invoke(position)
                }
            }

            holder is ApplySucceedViewHolder && item is ApplySucceedItem -> {
                holder.binding.labelText.setOnClickListener(
                    ActionClickListener(
                        item,
                        1
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.apply_succeed_item -> {
                ApplySucceedViewHolder.FACTORY.create(parent)
            }

            R.layout.internal_wallpaper_item -> {
                InternalWallpaperViewHolder.FACTORY.create(parent)
            }

            R.layout.title_item -> {
                TitleViewHolder.FACTORY.createFrom(parent)
            }

            R.layout.item_auto_wallpaper -> {
                // Auto wallpaper rows get WallpaperClickListener, which reports one wallpaper
                // rather than the whole list.
                SelleDorFooterHolder.create(parent)
                    .also {
                        it.itemView.setOnClickListener(WallpaperClickListener(this, it))
                    }
            }

            R.layout.more_wallpaper_item -> {
                WallpaperViewHolder.FACTORY.create(parent)
                    .also {
                        // Kind 0 tells DispatchClickListener to treat this adapter and holder as a
                        // wallpaper click.
                        it.itemView.setOnClickListener(DispatchClickListener(this, it, 0))
                    }
            }

            R.layout.puzzle_item -> {
                BindingHolder.create(parent)
                    .also { holder ->
                        holder.itemView.setOnClickListener(ItemClickListener(this, holder, 1))
                    }
            }

            R.layout.native_ad_item -> {
                NativeAdViewHolder.FACTORY.createFrom(parent)
            }

            R.layout.loading_item -> {
                ProgressViewHolder.FACTORY.createFrom(parent)
            }

            else -> AdPlaceholderViewHolder.FACTORY.createFrom(parent)
        }
    }
}
