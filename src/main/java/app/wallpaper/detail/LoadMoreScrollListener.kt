/*
 * Requests the next page when a RecyclerView is scrolled to its end, by checking after each scroll
 * whether the last adapter item is on screen.
 */
package app.wallpaper.detail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailFragment

internal class LoadMoreScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val host: WallpaperDetailFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // no-op
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // For example, 5 visible rows starting at index 15 of 20 items gives 20 >= 20.
        if (layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() >= layoutManager.itemCount) {
            host.binding?.list?.post { host.loadMore() }
        }
    }
}
