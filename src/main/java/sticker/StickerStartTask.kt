/*
 * Updates the item at index when FeedNabState is ready. Otherwise it shows that state on the
 * fragment's activity, but only if the fragment has one.
 */
package sticker

import app.state.FeedNabState

class StickerStartTask(val fragment: StickerListFragment, val index: Int) :
    Runnable {
    override fun run() {
        val state = FeedNabState
        if (state.isReady()) fragment.viewModel.updateItem(index)
        else fragment.activity?.let { state.show(it) }
    }
}
