/*
 * Loads up to 30 stickers for a keyword, lets the view model mark the ones already added, drops
 * those, and publishes the first 10 through withMoreItem.
 */
package recommend

import app.jalvovio.DatasetRemoteDataSource
import com.bralerix.data.model.ResStickerItem
import com.bralerix.ui.list.StickerResViewItem

/** Fetches sticker items for a keyword and publishes those not already added. */
internal class FetchStickerCoroutine(
    private val keyword: String?,
    private val viewModel: RecommendViewModel
) {
    suspend fun fetch(
    ) {
        // A null keyword gives an empty list, so nothing is published.
        val list = if (keyword == null) emptyList<ResStickerItem>()
        else DatasetRemoteDataSource.getStickerList(keyword, 0, 30)

        if (list.isNotEmpty()) {

            val stickerResViewItems  = ArrayList<StickerResViewItem>(list.size)
            for (s in list) {
                stickerResViewItems.add(StickerResViewItem(s, false))
            }
            // This must run before the filter, because every item starts with isAdded set to
            // false.
            viewModel.updateAddedStatus(stickerResViewItems)

            stickerResViewItems.removeAll { it.isAdded }

            viewModel.themeItemsLiveData.value = viewModel.withMoreItem(stickerResViewItems.take(10),)

        }
    }
}
