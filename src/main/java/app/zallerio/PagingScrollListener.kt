/*
 * Loads further pages as the user scrolls: on each scroll event it asks the fragment's view model
 * for more once the last item has come on screen.
 */
package app.zallerio

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagingScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: ZalleRioListFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        // Near the end of the list: request the next page.
        if (layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() >= layoutManager.itemCount) {
            fragment.binding?.recyclerView?.post { fragment.viewModel.loadMore() }
        }
    }
}
