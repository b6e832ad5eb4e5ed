/*
 * Records the unlock result for one item type in the unlock dialog: matching items get hasUnlocked
 * from the pair's Boolean and lose their loading marker, the marker is cleared on every other item
 * too, those rows are refreshed, and the dialog's UI state is updated.
 */
package diy.complete

import com.quaberia.diy.theme.complete.DiyUnlockDialogFragment
import com.quaberia.diy.theme.complete.model.DiyUnlockItem

class UnlockItemRefresher(private val owner: DiyUnlockDialogFragment) :
    (Pair<Int, Boolean>) -> Unit {
    override fun invoke(pair: Pair<Int, Boolean>) {
        val type: Int = pair.first
        val unlocked: Boolean = pair.second
        val adapter: DiyUnlockAdapter? = owner.adapter
        if (adapter != null) {
            val loadingPos: MutableList<Int> = ArrayList()
            val typePos: MutableList<Int> = ArrayList()
            val items: List<DiyUnlockItem> = adapter.items
            for ((i, item) in items.withIndex()) {
                // The type check runs first and clears hasLoading, so matching items never reach
                // loadingPos and each row is refreshed at most once.
                if (item.type == type) {
                    typePos.add(i)
                    item.hasUnlocked = unlocked
                    item.hasLoading = false
                }
                if (item.hasLoading) {
                    loadingPos.add(i)
                    item.hasLoading = false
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
        // The UI state is updated even when the adapter is null.
        owner.updateUiState()
    }
}
