/*
 * A vertical, non-reversed GridLayoutManager with three spans by default. It catches an
 * IndexOutOfBoundsException thrown during layout and prints the stack trace, so the exception does
 * not propagate.
 */
package com.common.util

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapContentGridLayoutManager : GridLayoutManager {
    constructor(context: Context) : super(context, 3, VERTICAL, false)

    /**
     * The caller picks the span count; orientation stays vertical and unreversed.
     */
    constructor(context: Context, spanCount: Int) : super(context, spanCount, VERTICAL, false)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace();
        }
    }
}
