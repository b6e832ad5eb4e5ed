/*
 * On each scroll, once the visible rows reach the list's end and the child view model is idle, has
 * items and has more to fetch, posts the host's attemptToLoadMoreData.
 */
package app.ui.theme

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class LoadMoreScrollListener(
    private val manager: GridLayoutManager,
    val host: CategoryFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Example: first visible position 12 plus 6 attached children is 18, which reaches an
        // 18-item list.
        if (manager.findFirstVisibleItemPosition() + manager.childCount >= manager.itemCount) {
            val vm = host.childViewModel
            if (vm.offset != -1
                && vm.mutableHasMore.value != false
                && vm.items.value?.isNotEmpty() == true
                && vm.mutableLoading.value != true
                && !vm.isLoadingMore
            ) {
                host.binding.root.post(host::attemptToLoadMoreData)
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }
}
