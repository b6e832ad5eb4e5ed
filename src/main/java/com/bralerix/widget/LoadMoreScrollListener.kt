package com.bralerix.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page once the list is scrolled to within [threshold] items of its end. */
open class LoadMoreScrollListener(private val threshold: Int = 2, private val onLoadMore: Runnable) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = manager.itemCount
        if (count > 0 && manager.findLastVisibleItemPosition() >= count - 1 - threshold) {
            onLoadMore.run()
        }
    }
}
