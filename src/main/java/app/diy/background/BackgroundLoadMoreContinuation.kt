/*
 * Fetches the next page of background items and merges it into the list held in itemsLive. If the
 * current list is null or empty, the new page replaces it. Otherwise the page is appended, but a
 * section title that repeats the last shown title is dropped. isLoadingMore is reset after the
 * update.
 */
package app.diy.background

import com.quaberia.diy.theme.res.bg.model.BackgroundTitle
import com.bralerix.data.model.Item

class BackgroundLoadMoreContinuation(
    private val viewModel: BackgroundViewModel
) {

    suspend operator fun invoke() {
        // The page is fetched before itemsLive is read, so the merge starts from whatever value is
        // current when the page arrives.
        var loadMoreItems = viewModel.loadMoreItems()
        val value = viewModel.itemsLive.value
        if (!value.isNullOrEmpty()) {
            val list: MutableList<Item> = value.toMutableList()
            if (loadMoreItems.isNotEmpty()) {
                if (list.isEmpty()) {
                    list.addAll(loadMoreItems)
                } else {
                    try {
                        // Key of the last title already shown
                        var lastTitleKey: String? = null
                        // The whole list is scanned so lastTitleKey ends up holding the key of the last
                        // title, not the first.
                        for (next in list) {
                            if (next is BackgroundTitle) {
                                lastTitleKey = next.key
                            }
                        }
                        // Example: the shown list ends under title "A", and the new page starts
                        // with title "A" followed by two items. The title is dropped and only the
                        // two items are appended, so they join the existing "A" section.
                        if (lastTitleKey != null && lastTitleKey.isNotEmpty()) {
                            val firstNewItem = loadMoreItems.firstOrNull()
                            if (firstNewItem is BackgroundTitle) {
                                if (lastTitleKey == firstNewItem.key) {
                                    // Skip the repeated title at the start of the new page
                                    loadMoreItems = loadMoreItems.subList(1, loadMoreItems.size)
                                    list.addAll(loadMoreItems)
                                } else list.addAll(loadMoreItems)
                            } else list.addAll(loadMoreItems)
                        } else list.addAll(loadMoreItems)
                    } catch (e: Exception) {
                        // Any failure during the title check falls back to a plain append of the
                        // whole page.
                        list.addAll(loadMoreItems)
                    }
                }
            }
            // A new list object is posted, so observers see a changed value even when only items
            // were added.
            viewModel.itemsLive.value = list
        } else viewModel.itemsLive.value = loadMoreItems

        viewModel.isLoadingMore = false
    }

}
