/*
 * Drives the result screen's grid as it scrolls. When scrolling stops, it replaces visible ad
 * placeholders with loaded native ads. While scrolling near the end, it asks the activity to load
 * more wallpapers. Both paths call ApplyFeedNa.show. Replacements are written into the activity's
 * items list, and the adapter is notified for each changed position.
 */
package zaldadex

import wallpaper.state.ApplyFeedNa
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.ui.result.ZaldaDexActivity

class ZaldaDexScrollListener(val activity: ZaldaDexActivity) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (activity.isFinishing) return
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val recyclerView = activity.binding.recyclerView
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                // Replace visible ad placeholders with loaded native ads
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // The range starts at the first completely visible item but ends at the last
                // partly visible one. When nothing is visible, both are -1, and getOrNull returns
                // null for -1.
                for (index in firstVisibleItemPosition..lastVisibleItemPosition) {
                    if (activity.items.getOrNull(index) is AdPlaceholderItem) {
                        // The loop stops at the first placeholder with no loaded ad, leaving later
                        // placeholders unchanged.
                        val ad = ApplyFeedNa.getLoadedAd() ?: break
                        activity.items[index] = NativeAdItem(ad)
                        activity.wallpaperAdapter.notifyItemChanged(index)
                    }
                }
            }
            ApplyFeedNa.show(activity, null)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is GridLayoutManager) {
            return
        }
        val visibleItemCount = layoutManager.childCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // The prefetch margin is two rows, measured in spans.
        val prefetchItemCount = layoutManager.spanCount
        // Load more when the list nears its end
        if (visibleItemCount + firstVisibleItemPosition + prefetchItemCount * 2 >= layoutManager.itemCount) {
            // Posting runs the load after the scroll callback returns, since RecyclerView does not
            // allow adapter changes during its scroll callbacks.
            activity.binding.recyclerView.post { activity.loadMoreWallpaper() }
            ApplyFeedNa.show(activity, null)
        }
    }
}
