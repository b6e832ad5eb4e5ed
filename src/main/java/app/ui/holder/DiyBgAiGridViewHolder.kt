/*
 * Hosts a nested five-column grid backed by its own DiyBgAiAdapter inside a RecyclerView row. It
 * also keeps an optional ResultCallback that DiyBgAiSelectLambda calls when an item is picked.
 */
package app.ui.holder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.diy.adapter.DiyBgAiAdapter
import app.diy.background.ResultCallback
import app.ui.binding.FrameRecyclerBinding

class DiyBgAiGridViewHolder(binding: FrameRecyclerBinding, val listener: ResultCallback?) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created once per holder; DiyBgAiSelectLambda changes its items' selection and notifies it.
     */
    val adapter = DiyBgAiAdapter()

    init {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 5)
        // With no item animator, the selection notifications redraw rows without change
        // animations.
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }
    companion object  {  }
}
