/*
 * Calls loadMore from onScrolled once a linear or grid RecyclerView shows its last item. Other
 * layout managers are ignored.
 */
package app.log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class LoadMoreScrollListener(private val loadMore: () -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lm = when (recyclerView.layoutManager) {
            is GridLayoutManager -> recyclerView.layoutManager as GridLayoutManager
            is LinearLayoutManager -> recyclerView.layoutManager as LinearLayoutManager
            else -> return
        }
        // Request more items once the visible items reach the end of the list
        if (lm.childCount + lm.findFirstVisibleItemPosition() >= lm.itemCount) {
            // Example: first visible item 40 plus 10 attached children against 50 items fires. It
            // fires again on every later scroll event while this holds, so loadMore must tolerate
            // repeated calls.
            loadMore()
        }
    }

}
