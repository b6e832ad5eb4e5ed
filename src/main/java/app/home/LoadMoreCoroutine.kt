/*
 * Fetches the next 20 entries at pageOffset for query, publishes them with ads through
 * moreItemsData, and clears loadingMore whatever the result.
 */
package app.home

import app.jalvovio.DatasetRemoteDataSource
import com.bralerix.data.model.ThemePageItem

internal suspend fun ThemeList2ViewModel.loadMore() {
    val items = DatasetRemoteDataSource.getKeyboardSectionData(
        query,
        pageOffset,
        20
    )
    // A null or empty page sets hasMore false and publishes an empty list.
    if (items.isNullOrEmpty()) {
        hasMore = false
        moreItemsData.value = (mutableListOf())
        loadingMore = false
    } else {
        hasMore = true
        val itemList = items.map { ThemePageItem(it) }
        moreItemsData.value = (insertAds(itemList))
        pageOffset += items.size
        loadingMore = false
    }
}
