/*
 * Reacts to a tap on a background in the host fragment's list, for two item kinds: DIY backgrounds
 * and the current theme's background. An item that is already selected and has a local image
 * becomes a DiyBgSelectItem published on the background view model. Any other item is first shown
 * as loading in the adapter and then passed to the child view model's selectItem. Clicks are
 * ignored while the background view model reports isProcessing, and clicks are tracked.
 */
package app.ui.theme

import android.net.Uri
import app.torrazo.track.TorraZoTracker
import app.util2.ConsumableEvent
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.bralerix.data.model.Item
import kotlin.Unit

internal class ItemClickHandler(
    private val host: CategoryFragment,
) : (Item) -> Unit {
    override fun invoke(item: Item) {
        when (item) {
            is DiyBackgroundItem -> {
                // While processing, the click is dropped before it is tracked.
                if (host.backgroundViewModel.isProcessing) return
                TorraZoTracker.trackRsClick(0, item.groupTitle, item.title)
                // Only a selected item with a non-empty local URI skips loading; every other item
                // starts a fresh load.
                if (item.hasSelect && item.imageLocalUri.isNotEmpty()) {
                    // A missing resource URL becomes an empty string.
                    val data = DiyBgSelectItem(
                        uri = Uri.parse(item.imageLocalUri),
                        url = item.diyContent.resourceURL ?: "",
                        lock = item.lock,
                        isFromDiy = true,
                    )
                    host.backgroundViewModel.diyBgSelectData.value = ConsumableEvent(data)
                } else {
                    host.adapter?.let { adapter ->
                        val indexWaitForClearLoading = mutableListOf<Int>()
                        val indexForSetLoading = mutableListOf<Int>()
                        // One pass over every row: any DIY row still loading loses its select and
                        // loading flags, and the row whose key matches the click is marked
                        // loading. A row that was loading and is clicked again is reset and then
                        // set, so it is listed twice.
                        adapter.items.forEachIndexed { index, i ->
                            if (i is DiyBackgroundItem) {
                                if (i.hasLoading) {
                                    indexWaitForClearLoading.add(index)
                                    i.hasSelect = false
                                    i.hasLoading = false
                                }
                                if (i.key == item.key) {
                                    indexForSetLoading.add(index)
                                    i.hasSelect = false
                                    i.hasLoading = true
                                }
                            }
                        }
                        // Notifications run only after the pass, with cleared rows before the new
                        // loading row.
                        indexWaitForClearLoading.forEach {
                            if (it >= 0) {
                                adapter.notifyItemChanged(it)
                            }
                        }
                        indexForSetLoading.forEach {
                            if (it >= 0) {
                                adapter.notifyItemChanged(it)
                            }
                        }
                    }
                    // Runs whether or not the adapter is present.
                    host.childViewModel.selectItem(item, true)
                }
            }

            is BackgroundCurrentThemeItem -> {
                // Processing skips only the selection here; the tracking below still runs.
                if (!host.backgroundViewModel.isProcessing) {
                    if (item.hasSelect && item.uri != null) {
                        // There is no remote URL and the lock is the default; isCurrentTheme is
                        // set afterwards to tag the event.
                        val data = DiyBgSelectItem(
                            uri = item.uri,
                            url = "",
                            lock = Lock.DEFAULT,
                            isFromDiy = true,
                        ).also {
                            it.isCurrentTheme = true
                        }
                        host.backgroundViewModel.diyBgSelectData.value = ConsumableEvent(data)
                    } else {
                        host.adapter?.let { adapter ->
                            val indexWaitForClearLoading = mutableListOf<Int>()
                            val indexForSetLoading = mutableListOf<Int>()
                            // The same reset-and-mark pass, matching DIY rows against this item's
                            // key.
                            adapter.items.forEachIndexed { index, i ->
                                if (i is DiyBackgroundItem) {
                                    if (i.hasLoading) {
                                        indexWaitForClearLoading.add(index)
                                        i.hasSelect = false
                                        i.hasLoading = false
                                    }
                                    if (i.key == item.key) {
                                        indexForSetLoading.add(index)
                                        i.hasSelect = false
                                        i.hasLoading = true
                                    }
                                }
                            }
                            indexWaitForClearLoading.forEach {
                                if (it >= 0) {
                                    adapter.notifyItemChanged(it)
                                }
                            }
                            indexForSetLoading.forEach {
                                if (it >= 0) {
                                    adapter.notifyItemChanged(it)
                                }
                            }
                        }
                        host.childViewModel.selectItem(item, true)
                    }
                }
                // Tracked on every click, even while processing.
                TorraZoTracker.trackRsClick(0, item.groupTitle, item.title)
            }
        }
    }
}
