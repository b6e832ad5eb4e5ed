/*
 * Shows a mixed feed of keyboard previews, titles, loading rows, native ads and theme pages in a
 * RecyclerView. Each item's class picks a layout id, that id serves as the view type, and
 * onCreateViewHolder maps it back to a holder factory. Binding checks the holder type and the item
 * type together, and a theme click is passed on to themeClickListener. Native ad rows that have no
 * ad yet ask adLoadListener to load one for their position.
 */
package app.home.feed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.holder.PreviewKeyboardViewHolder
import app.home.holder.ThemePageViewHolder
import app.ui.holder2.AdPlaceholderViewHolder
import app.ui.holder2.NativeAdViewHolder
import app.ui.holder2.ProgressViewHolder
import app.ui.holder2.TitleViewHolder
import app.util.callback.IntCallback
import app.util.callback.ValueCallback
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.keyboard.PreviewItem

@SuppressLint("NotifyDataSetChanged")
class MixedItemAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Read by position in every callback, so any change to it needs a matching notify before the
     * next layout.
     */
    val items: ArrayList<Item> = ArrayList()
    var themeClickListener: ValueCallback<Item>? = null
    var adLoadListener: IntCallback? = null

    override fun getItemCount(): Int = items.size

    /**
     * Any item class not listed falls through to the ad placeholder layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PreviewItem -> R.layout.preview_keyboard_item
            is TitleItem -> R.layout.title_item
            is LoadingViewItem -> R.layout.loading_item
            is NativeAdItem -> R.layout.native_ad_item
            is ThemePageItem -> R.layout.more_apps_item_no_title
            else -> R.layout.ad_placeholder_item
        }
    }

    /**
     * Sets hasShow on every NativeAdItem, then redraws the whole list; an empty list returns
     * without notifying.
     */
    fun setNativeAdsHasShow(show: Boolean) {
        if (items.isEmpty()) {
            return
        }
        val preList = items.filterIsInstance<NativeAdItem>()
        preList.forEach { it.hasShow = show }
        notifyDataSetChanged()
    }

    /**
     * A holder bound to an item of the wrong type is left untouched, and progress and placeholder
     * holders get no bind call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is PreviewKeyboardViewHolder -> {
                if (item is PreviewItem) {
                    holder.bind(item) { }
                }
            }

            is TitleViewHolder -> {
                if (item is TitleItem) {
                    holder.bindTitle(item)
                }
            }

            is ThemePageViewHolder -> {
                if (item is ThemePageItem) {
                    holder.bind(item)
                }
            }

            is NativeAdViewHolder -> {
                if (item is NativeAdItem) {
                    holder.bindItem(item)
                    // This fires on every bind while the ad is still null, so the listener can
                    // receive the same position more than once.
                    if (item.ad == null) {
                        adLoadListener?.onSelected(position)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.preview_keyboard_item -> PreviewKeyboardViewHolder.FACTORY.create(parent)
            R.layout.title_item -> TitleViewHolder.FACTORY.create(inflater, parent)
            // A theme click is forwarded only if themeClickListener is set at click time.
            R.layout.more_apps_item_no_title -> ThemePageViewHolder.FACTORY.create(inflater, parent) {
                themeClickListener?.onValue(it)
            }

            R.layout.native_ad_item -> NativeAdViewHolder.FACTORY.create(inflater, parent)
            R.layout.loading_item -> ProgressViewHolder.FACTORY.create(inflater, parent)
            else -> AdPlaceholderViewHolder.FACTORY.create(inflater, parent)
        }
    }
}
