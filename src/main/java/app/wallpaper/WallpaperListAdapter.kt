/*
 * Displays a fixed list of mixed items in a RecyclerView. Each item's layout resource id serves as
 * its view type, so getItemViewType and onCreateViewHolder agree on which holder to build.
 * onBindViewHolder fills only title, wallpaper, native ad and apply-succeed rows. Wallpaper
 * holders get their click listener once at creation, and that listener ends in openWallpaperList.
 */
package app.wallpaper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.selledor.local.ActionClickListener
import app.ui.holder2.AdPlaceholderViewHolder
import app.ui.holder2.ApplySucceedViewHolder
import app.ui.holder2.InternalWallpaperViewHolder
import app.ui.holder2.NativeAdViewHolder
import app.ui.holder2.ProgressViewHolder
import app.ui.holder2.TitleViewHolder
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.ApplySucceedItem
import com.bralerix.data.model.InternalWallpaperItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem

open class WallpaperListAdapter(
    val items: List<Item>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // The first matching branch wins, so if one listed type is a subtype of another, the
        // earlier branch decides. Any unlisted item type falls back to the ad placeholder layout.
        return when (items[position]) {
            is TitleItem -> R.layout.title_item
            is InternalWallpaperItem -> R.layout.internal_wallpaper_item
            is WallpaperItem -> R.layout.more_wallpaper_item
            is NativeAdItem -> R.layout.native_ad_item
            is LoadingItem -> R.layout.loading_item
            is ApplySucceedItem -> R.layout.apply_succeed_item
            else -> R.layout.ad_placeholder_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each branch checks both the item and the holder type. A mismatched pair, or any other
        // row kind, is left unbound instead of throwing.
        if (item is TitleItem && holder is TitleViewHolder) {
            holder.bindTitle(item)
        } else if (item is WallpaperItem && holder is WallpaperViewHolder) {
            val wallpaper = item.wallpaper
            holder.bindWallpaper(wallpaper)
        } else if (holder is NativeAdViewHolder && item is NativeAdItem) {
            holder.bindAd(item.ad)
        } else if (holder is ApplySucceedViewHolder && item is ApplySucceedItem) {
            // Only the label gets a listener, built from the item and the constant 1.
            holder.binding.labelText.setOnClickListener(ActionClickListener(item, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.apply_succeed_item -> ApplySucceedViewHolder.FACTORY.create(parent)
            R.layout.internal_wallpaper_item -> InternalWallpaperViewHolder.FACTORY.create(parent)
            R.layout.loading_item -> ProgressViewHolder.FACTORY.createFrom(parent)
            R.layout.more_wallpaper_item -> {
                val holder = WallpaperViewHolder.FACTORY.create(parent)
                // The listener keeps the holder rather than a position and reads its position at
                // click time. This lets one listener per holder stay correct after the holder is
                // rebound to other rows.
                holder.itemView.setOnClickListener(
                    WallpaperClickListener(
                        this,
                        holder,
                        0
                    )
                )
                holder
            }

            R.layout.native_ad_item -> NativeAdViewHolder.FACTORY.createFrom(parent)
            R.layout.title_item -> TitleViewHolder.FACTORY.createFrom(parent)
            else -> AdPlaceholderViewHolder.FACTORY.createFrom(parent)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    open fun openWallpaperList(list: List<Item>, wallpaper: Item) {
        // The base version always throws. The wallpaper click path from WallpaperClickListener
        // reaches this method, so a subclass that shows wallpaper rows needs to override it.
        throw NullPointerException()
    }
}
