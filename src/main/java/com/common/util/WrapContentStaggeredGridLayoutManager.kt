/*
 * A single-span vertical StaggeredGridLayoutManager. It catches an IndexOutOfBoundsException
 * raised while laying out children and prints its stack trace.
 */
package com.common.util

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class WrapContentStaggeredGridLayoutManager : StaggeredGridLayoutManager {
    protected constructor() : super(1, VERTICAL)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

    }
}
