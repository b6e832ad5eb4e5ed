package recommend

import app.jalvovio.DatasetRemoteDataSource
import com.bralerix.data.model.ThemeItem
import com.bralerix.data.model.dataset.toTheme

/** Fetches the next page of the theme section and publishes at most 10 themes. */
internal class FetchThemeCoroutine(
    private val viewModel: RecommendViewModel
) {
    suspend fun fetch() {
        val list = DatasetRemoteDataSource.getKeyboardSectionData(viewModel.themeKey, viewModel.themeOffset, 10)
        viewModel.themeOffset += list.size
        // The theme row observes stickerItems; an empty page publishes an empty row.
        viewModel.stickerItemsLiveData.value = viewModel.withMoreItem(list.map { ThemeItem(it.toTheme()) })
        viewModel.hasThemeLoadStarted = false
    }
}
