/*
 * Requests the next 20 themes of the view model's category, starting at its loadedCount, and
 * publishes them through moreItemsLiveData after ad wrapping.
 */
package app.home

import com.bralerix.data.model.ThemePageItem
import app.jalvovio.DatasetRemoteDataSource

class ThemeListLoadMoreCoroutine(private val viewModel: ThemeListViewModel) {

    suspend operator fun invoke() {
        val themes = DatasetRemoteDataSource.getKeyboardSectionData(
            viewModel.category, viewModel.loadedCount, 20
        )
        // A null or empty result ends paging: hasMore is cleared and an empty list is posted.
        if (themes.isNullOrEmpty()) {
            viewModel.hasMore = false
            viewModel.moreItemsLiveData.value = ArrayList()
            viewModel.isLoadingMore = false
            return
        }
        viewModel.hasMore = true
        viewModel.moreItemsLiveData.value = viewModel.wrapItems(
            themes.map {
                ThemePageItem(it)
            }
        )
        // The offset advances by the theme count only, so inserted ad items never shift the next
        // request.
        viewModel.loadedCount += themes.size
        viewModel.isLoadingMore = false
    }
}
