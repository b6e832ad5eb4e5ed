/*
 * Watches list scrolling and, near the end of the list, launches owner.loadMore through
 * IoDispatcherProvider on a posted message, keeping the job in owner.loadMoreJob.
 */
package ai.love.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.IoDispatcherProvider
import kotlinx.coroutines.launch

public class LoadMoreScrollListener(val owner: BackSolreRaModule) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.getLayoutManager()

        // GridLayoutManager extends LinearLayoutManager, so both branches give the same position
        // queries; any other layout manager ends the callback.
        val linearMgr: LinearLayoutManager

        if (manager is GridLayoutManager) {
            linearMgr = manager
        } else {
            if (manager is LinearLayoutManager) {
                linearMgr = manager
            } else {
                return
            }
        }

        // This is one past the last visible index: first visible 16 with 5 children gives 21,
        // which meets the threshold when itemCount is 23.
        val visibleEnd = linearMgr.childCount + linearMgr.findFirstVisibleItemPosition()

        val total = linearMgr.itemCount

        // Load the next page once the list is scrolled to within two items of its end.
        if (visibleEnd >= total - 2 && !owner.canLoadMore()) {
            recyclerView.post { owner.loadMoreJob = IoDispatcherProvider.launch { owner.loadMore() } }
        }

        return
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }
}
