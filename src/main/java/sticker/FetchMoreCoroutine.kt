/*
 * Suspend extension that fetches the page starting at loadedCount, from the search source when
 * searchKey is set, and publishes it appended to the list with ad slots and added flags; an empty
 * page ends paging.
 */
package sticker

import app.jalvovio.DatasetRemoteDataSource
import app.wallpaper.repository.StickerRepository

// 加载下一页并追加到列表
internal suspend fun StickerListViewModel.fetchMore() {
    setLoadingItem(true)
    // 请求新数据
    val items = if (searchKey.isNotEmpty()) {
        DatasetRemoteDataSource.getStickerList(
            searchKey,
            loadedCount,
            20,
        )
    } else {
        StickerRepository.fetchStickerList(loadedCount)
    }
    setLoadingItem(false)
    if (items.isEmpty()) {
        hasMore = false
        return
    }
    hasMore = true
    loadedCount += items.size
    val list = appendStickers(items)
    updateAddedStatus(list)
    stickers.value = list
}
