/*
 * Fetches the next 20 themes for query from offset, wraps them with ads through wrapperItems and
 * publishes them on moreItems; an empty page publishes an empty list and clears hasMore.
 */
package app.home

import app.jalvovio.DatasetRemoteDataSource
import com.bralerix.data.model.ThemePageItem

internal suspend fun ThemeListHotViewModel.loadMore() {
    val data =
        DatasetRemoteDataSource.getKeyboardSectionData(query, offset, 20)
    if (data.isEmpty()) {
        hasMore = false
        moreItemsData.value = ArrayList()
        loadingMore = false
        return
    }
    hasMore = true
    val list = data.map { ThemePageItem(it) }
    val wrapList = wrapperItems(list)
    moreItemsData.value = wrapList
    page++
    offset += data.size
    loadingMore = false
}
