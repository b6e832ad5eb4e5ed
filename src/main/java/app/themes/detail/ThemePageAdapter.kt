/*
 * Feeds a list that mixes theme entries, native ads and placeholders into a RecyclerView. Each
 * row's layout resource id doubles as its view type.
 */
package app.themes.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.moreapps.MoreAppsViewHolder
import app.ui.holder2.AdPlaceholderViewHolder
import app.ui.holder2.NativeAdViewHolder
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem

class ThemePageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemClickListener: ((ThemePageItem) -> Unit)? = null
    /**
     * Callers change this public list directly and must tell the adapter about the change
     * themselves.
     */
    val items: ArrayList<Item> = ArrayList()
    override fun getItemViewType(position: Int): Int {
        // Any item that is neither a theme nor a native ad falls back to the placeholder layout.
        return when (val item = items[position]) {
            is ThemePageItem -> R.layout.more_apps_item_no_title
            is NativeAdItem -> R.layout.native_ad_item
            else -> R.layout.ad_placeholder_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Placeholder holders get no binding. A holder that gets the wrong kind of item is left
        // unbound without an error.
        when (holder) {
            is MoreAppsViewHolder -> {
                if (item is ThemePageItem) {
                    holder.bind(item)
                }
            }
            is NativeAdViewHolder -> {
                if (item is NativeAdItem) {
                    holder.bindAd(item.ad)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The listener is read at click time, so it can be set after the rows are created.
            R.layout.more_apps_item_no_title -> MoreAppsViewHolder.FACTORY.create(parent) {
                itemClickListener?.invoke(it)
            }

            R.layout.native_ad_item -> NativeAdViewHolder.FACTORY.createFrom(parent)

            else -> AdPlaceholderViewHolder.FACTORY.createFrom(parent)
        }
    }


    override fun getItemCount(): Int = items.size
}
