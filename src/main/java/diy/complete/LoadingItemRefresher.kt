/*
 * Moves the loading marker in the unlock dialog's list to the items of one type: clears hasLoading
 * on each item that had it, sets it on each item of the given type, then refreshes both groups of
 * rows.
 */
package diy.complete

import com.quaberia.diy.theme.complete.DiyUnlockDialogFragment
import com.quaberia.diy.theme.complete.model.DiyUnlockItem

class LoadingItemRefresher(private val owner: DiyUnlockDialogFragment) :
    (Int) -> Unit {
    override fun invoke(type: Int) {
        val adapter: DiyUnlockAdapter? = owner.adapter
        // Without an adapter nothing is changed.
        adapter ?: return
        val loadingPos: MutableList<Int> = ArrayList()
        val typePos: MutableList<Int> = ArrayList()
        val items: List<DiyUnlockItem> = adapter.items
        for ((i, item) in items.withIndex()) {
            if (item.hasLoading) {
                loadingPos.add(i)
                item.hasLoading = false
            }
            // This check runs after the clear, so an item that was loading and matches the type
            // stays loading and is refreshed twice.
            if (item.type == type) {
                typePos.add(i)
                item.hasLoading = true
            }
        }
        for (pos in loadingPos) {
            if (pos >= 0) {
                adapter.notifyItemChanged(pos)
            }
        }
        for (pos in typePos) {
            if (pos >= 0) {
                adapter.notifyItemChanged(pos)
            }
        }
    }
}
