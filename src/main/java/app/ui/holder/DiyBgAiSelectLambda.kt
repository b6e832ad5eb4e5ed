/*
 * Handles a pick in the grid. The picked value is always reported to the holder's callback first.
 * Then, only for a DiyBgAiItem with a non-empty targetOnlineUrl, the selection moves to that item
 * and only the rows that changed are notified.
 */
package app.ui.holder

import com.quaberia.diy.theme.ai.data.DiyBgAiItem

class DiyBgAiSelectLambda(val holder: DiyBgAiGridViewHolder) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        holder.listener?.onResult(it)
        // Values that are not DiyBgAiItem stop after the callback.
        val item = it as? DiyBgAiItem ?: return
        // An item without a URL is still reported but leaves the selection unchanged.
        if(item.targetOnlineUrl.isNullOrEmpty()) {
            return
        }

        // For example, if row 2 was selected and row 5 is picked, old holds 2 and new holds 5, and
        // both rows are notified. The match uses equals, so every entry equal to the pick gets
        // selected.
        val oldPositions = mutableListOf<Int>()
        val newPositions = mutableListOf<Int>()
        //顺便处理旧的选中的position
        holder.adapter.items.forEachIndexed { index, it ->
            if (it is DiyBgAiItem) {
                if(it != item) {
                    if(it.isSelect) {
                        oldPositions.add(index)
                        it.isSelect = false
                    }
                }else{
                    it.isSelect = true
                    it.isSelected = true
                    newPositions.add(index)
                }
            }
        }
        //刷新旧position，不包括新添加的
        oldPositions.forEach {
            holder.adapter.notifyItemChanged(it)
        }
        //刷新新的position
        newPositions.forEach {
            holder.adapter.notifyItemChanged(it)
        }
    }
}
