/*
 * Appends the next page of wallpapers to the detail list, using the view model's offset and
 * removing the loading row. A null response ends paging; otherwise the items of every section are
 * appended, and an offset of -1 sets hasMore to false.
 */
package app.detail.wallpaper

import app.wallpaper.repository.WallpaperRepository
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.toItems

class WallpaperLoadMoreTask(private val viewModel: WallpaperDetailViewModel) {

    suspend fun run() {
        // 加载更多壁纸
        val data = WallpaperRepository.getWallpapers("wallpaper_main", viewModel.offset)

        // With no list, the page is discarded and loadingMore stays true.
        val alItems = viewModel.itemsData.value ?: return
        val items = alItems.toMutableList()
        items.remove(LoadingItem)
        if (data == null) {
            viewModel.hasMore = false
        } else {
            val wallpapers = data.sections
                .flatMap { it.items }
                .toItems()
            items.addAll(wallpapers)
            viewModel.hasMore = data.offset != -1
            viewModel.offset = data.offset
        }
        viewModel.itemsData.value = items
        viewModel.loadingMore = false
    }
}
