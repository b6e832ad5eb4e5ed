/*
 * Renders a mixed feed of Item subclasses in one RecyclerView, using each item's layout resource
 * id as its view type. onCreateViewHolder builds the holder for that id, and onBindViewHolder
 * fills it only when the holder and item types match. Callers fill items directly and set
 * itemClick and previewAction. Taps on wallpaper rows reach itemClick through ItemClickListener,
 * while the preview row's action text calls previewAction.
 */
package wallpaper.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.holder2.AdPlaceholderViewHolder
import app.ui.holder2.NativeAdViewHolder
import app.ui.holder2.ProgressViewHolder
import app.ui.holder2.TitleViewHolder
import app.wallpaper.WallpaperViewHolder

import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem
import com.bralerix.data.model.wallpaper.isLocked

class WallpaperItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill and change this list directly; the adapter makes no notify calls itself, so
     * whoever changes the list must notify the adapter.
     */
    val items: ArrayList<Item> = ArrayList()

    var itemClick: ((Wallpaper?) -> Unit)? = null
    var previewAction: (() -> Unit)? = null

    /**
     * Any unmatched Item type falls back to ad_placeholder_item, so a new Item subclass shows as
     * an ad placeholder until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is WallpaperPreviewItem) {
            return R.layout.wallpaper_preivew_item
        }
        if (item is TitleItem) {
            return R.layout.title_item
        }
        if (item is NativeAdItem) {
            return R.layout.native_ad_item
        }
        if (item is LoadingItem) {
            return R.layout.loading_item
        }
        if (item is WallpaperItem) {
            return R.layout.more_wallpaper_item
        }
        return R.layout.ad_placeholder_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each bind of the preview row creates a new WallpaperPreviewAdapter for the item's
        // wallpaper, which may be null.
        if (holder is WallpaperPreviewViewHolder && item is WallpaperPreviewItem) {
            val context = holder.binding.rootView.context
            val data = item.wallpaper
            val adapter = WallpaperPreviewAdapter(data)
            holder.binding.listView.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = adapter
                setHasFixedSize(true);
            }
            // The text shows "@name" only when the author name is non-empty: name "ann" gives
            // "@ann", while a null author would build "@null", which takeIf drops to "".
            holder.binding.authorText.text = StringBuilder().append('@')
                .append(data?.author?.name).toString().takeIf {
                    !data?.author?.name.isNullOrEmpty()
                } ?: ""
            holder.binding.actionText.text = context.getString(if (data.isLocked()) R.string.unlock else R.string.apply)
            // Tapping the action text calls the actionClick passed in at creation, which calls
            // previewAction when it is set.
            holder.binding.actionText.setOnClickListener { holder.actionClick.invoke() }
        } else if (holder is NativeAdViewHolder && item is NativeAdItem) {
            holder.bindAd(item.ad)
        } else if (item is WallpaperItem && holder is WallpaperViewHolder) {
            val wallpaper = item.wallpaper
            holder.bindWallpaper(wallpaper)
        } else if (item is TitleItem && holder is TitleViewHolder) {
            holder.bindTitle(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            R.layout.wallpaper_preivew_item -> {
                return WallpaperPreviewViewHolder.create(parent) { previewAction?.invoke() }
            }

            R.layout.native_ad_item -> return NativeAdViewHolder.FACTORY.createFrom(parent)
            R.layout.title_item -> return TitleViewHolder.FACTORY.createFrom(parent)
            R.layout.loading_item -> return ProgressViewHolder.FACTORY.createFrom(parent)
            // Only wallpaper rows get a tap listener; because it looks up the position at tap
            // time, one listener serves every later rebind of the holder.
            R.layout.more_wallpaper_item -> return WallpaperViewHolder.FACTORY.create(parent)
                .also { holder -> holder.itemView.setOnClickListener(ItemClickListener(this@WallpaperItemAdapter, holder)) }

            else -> return AdPlaceholderViewHolder.FACTORY.createFrom(parent)
        }
    }

    override fun getItemCount(): Int {
        return items.size;
    }

}
