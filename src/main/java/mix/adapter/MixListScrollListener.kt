/*
 * Asks the fragment for the next page when the grid is scrolled to its end.
 */
package mix.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MixListScrollListener(private val layoutManager: GridLayoutManager, private val fragment: MixResourceFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Visible children plus first visible position reaching itemCount means the last item
        // shows, e.g. 10 + 90 >= 100.
        if (layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() >= layoutManager.itemCount) {
            fragment.binding?.recyclerView?.post { fragment.loadMore() }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        fragment.dataSource?.removeItem(newState)
    }
}
