/*
 * Handles a tap on an unlock item: when the item allows unlocking, stores it as the view model's
 * selection and emits it once as a ConsumableEvent, ignoring items that do not.
 */
package diy.complete

import com.quaberia.diy.theme.complete.DiyUnlockDialogFragment
import com.quaberia.diy.theme.complete.DiyUnlockViewModel
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import app.util2.ConsumableEvent

class UnlockItemSelector(private val owner: DiyUnlockDialogFragment) :
    UnlockItemListener {
    override fun onUnlockItem(item: DiyUnlockItem) {
        if (item.enabledUnlock) {
            val viewModel: DiyUnlockViewModel = owner.viewModel
            // The selection is stored before the event fires, so observers reading selectedItem
            // see the new item.
            viewModel.selectedItem = item
            viewModel.selectEvent.value = ConsumableEvent(item)
        }
    }
}
