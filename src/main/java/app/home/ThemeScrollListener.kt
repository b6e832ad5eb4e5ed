/*
 * Applies the same end-of-list paging check to HomeTabFragment's list. When scrolling settles, it
 * also asks the fragment to report the items on screen.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ThemeScrollListener(private val fragment: HomeTabFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = when (val lm = recyclerView.layoutManager) {
            is GridLayoutManager -> lm
            is LinearLayoutManager -> lm
            else -> return
        }

        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.childCount + layoutManager.findFirstVisibleItemPosition()

        // Load the next page once the end of the list is reached
        if (lastVisibleItem >= totalItemCount) {
            fragment.bindingOrNull?.recyclerList
                ?.post { fragment.viewModel.loadMore() }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Stops once the fragment is detached, so no report is scheduled for a removed screen.
        if (!fragment.isAdded) return
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Waits 200 ms after scrolling goes idle before reading the visible items, so the
            // layout has settled.
            recyclerView.postDelayed({ fragment.reportVisibleItems(recyclerView) }, 200)
        }
    }
}
