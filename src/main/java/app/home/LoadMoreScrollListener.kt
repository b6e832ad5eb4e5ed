/*
 * Asks ThemeListFragment's view model for the next page whenever scrolling brings the list near
 * its end, posting the call onto the RecyclerView so it runs after the scroll callback.
 */
package app.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(
    private val fragment: ThemeListFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager

        // 获取 LayoutManager，支持 GridLayoutManager 和 LinearLayoutManager
        val linearLayoutManager: LinearLayoutManager
        // GridLayoutManager is a LinearLayoutManager, so both branches give the same type; any
        // other manager stops here.
        when (layoutManager) {
            is GridLayoutManager -> {
                linearLayoutManager = layoutManager
            }
            is LinearLayoutManager -> {
                linearLayoutManager = layoutManager
            }
            else -> {
                return
            }
        }

        // 获取可见的最后一项位置
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        // 获取总项目数
        val totalItemCount = linearLayoutManager.itemCount

        // 如果可见的最后一项已经到达列表的底部，加载更多数据
        if (lastVisibleItemPosition + linearLayoutManager.childCount >= totalItemCount) {
            // The binding may already be released when the view is destroyed
            fragment._binding?.recyclerList?.post {
                // Fires when last visible position plus visible child count reaches the total:
                // with 20 items, 6 children and last visible 14, 14+6=20, so a load is requested.
                fragment.viewModel.loadMore()
            }
        }
    }
}
