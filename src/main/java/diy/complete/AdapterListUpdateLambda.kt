/*
 * Callback that replaces the fragment's adapter contents with a new item list and then refreshes
 * the fragment's UI state.
 */
package diy.complete

import com.quaberia.diy.theme.complete.DiyUnlockDialogFragment
import com.quaberia.diy.theme.complete.model.DiyUnlockItem

class AdapterListUpdateLambda(private val fragment: DiyUnlockDialogFragment) : (Any?) -> Unit {
    override fun invoke(items: Any?) {
        @Suppress("UNCHECKED_CAST")
        val typedItems = items as List<DiyUnlockItem>
        // With no adapter yet, the list is dropped but updateUiState still runs.
        fragment.adapter?.apply {
            this.items.clear()
            this.items.addAll(typedItems)
            notifyDataSetChanged()
        }
        fragment.updateUiState()
    }
}
