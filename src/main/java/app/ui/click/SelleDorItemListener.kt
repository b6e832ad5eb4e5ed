/*
 * Routes item callbacks from the unlock dialog's list into the shared view model; selection flags
 * are written on the items themselves, and every selection callback ends with updateCounts.
 */
package app.ui.click

import com.bralerix.selledor.data.SelleDorChildItem
import selledor.ui.SelleDorActionListener
import app.track.TrackReporter
import app.util2.ConsumableEvent

class SelleDorItemListener(
    private val fragment: SelleDorUnlockFragment,
) : SelleDorActionListener {

    override fun onUnlockRequest(item: SelleDorChildItem, clickType: String) {
        // source and selectedItem are set before the event is raised, so whatever reacts to
        // unlockCheck sees this item and click type.
        fragment.viewModel.run {
            source = clickType
            selectedItem = item
            unlockCheck.value = ConsumableEvent(true)
        }
        fragment.viewModel.updateCounts()
    }

    override fun onItemUnselected(item: SelleDorChildItem) {
        item.isSelect = false
        fragment.viewModel.updateCounts()
    }

    override fun onItemSelected(item: SelleDorChildItem) {
        item.isSelect = true
        fragment.viewModel.updateCounts()
    }

    override fun onEditModeChanged(inEdit: Boolean) {
        fragment.adapter.run {
            // Only the first adapter entry follows the edit mode, holding its inverse; the
            // tracking event name also depends on the mode.
            items.firstOrNull()?.selected = !inEdit
            notifyDataSetChanged()
        }
        if (inEdit) {
            TrackReporter.report("selledor", "select_unfoldclick", fragment.viewModel.buildTrackSpec())
        } else {
            TrackReporter.report("selledor", "select_foldclick", fragment.viewModel.buildTrackSpec())
        }
    }
}
