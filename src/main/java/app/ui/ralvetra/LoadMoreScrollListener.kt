/*
 * Pages the theme grid. After each scroll it checks whether the last item is visible, and if the
 * fragment still has a binding it posts loadMore to the recycler view's queue. It fires again on
 * every scroll while the end stays visible.
 */
package app.ui.ralvetra

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerStatusBinding

class LoadMoreScrollListener(
    val layoutManager: GridLayoutManager,
    val fragment: RalveTraListFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Reached the end of the list: request the next page.
        if (layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() >= layoutManager.itemCount) {
            val binding: RecyclerStatusBinding? = fragment.bindingOrNull
            if (binding != null) {
                binding.recyclerView.post { fragment.viewModel.loadMore() }
            }
        }
    }
}
