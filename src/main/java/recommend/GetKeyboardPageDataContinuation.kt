/*
 * Loads the "recommend" keyboard page data and turns it into layouts. For each layout that has
 * items, the first item's type sets up the view model: it publishes the title, stores a key and
 * starts the matching fetch in viewModelScope. Types 8 and 6 are guarded by started flags. Any
 * other type only updates the title.
 */
package recommend

import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.dataset.toLayoutList
import kotlinx.coroutines.launch
import app.jalvovio.DatasetRemoteDataSource

suspend fun getKeyboardPageData(viewModel: RecommendViewModel) {
    val keyboardPageData = DatasetRemoteDataSource.getKeyboardPageData("recommend")
    // An empty response leaves every key, flag and LiveData as it was.
    if (keyboardPageData.isEmpty()) {
        return
    }
    keyboardPageData.toLayoutList().layoutList?.forEach { layoutItem ->
        val items = layoutItem.items
        if (items != null && items.size > 0) {
            val firstItem = items[0]
            // This is set once per non-empty layout, so after the loop it holds the type and title
            // of the last layout.
            viewModel.layoutTitleLiveData.value = firstItem.type to layoutItem.title
            // A null key becomes empty here, and the type 8 and 6 branches check for that before
            // launching.
            val key = firstItem.key ?: ""
            when (firstItem.type) {
                0 -> {
                    viewModel.keywordLiveData.value = firstItem.key
                }
                10 -> {
                    viewModel.stickerKey = firstItem.key
                    viewModel.viewModelScope.launch {
                        FetchStickerCoroutine(firstItem.key, viewModel).fetch()
                    }
                }
                8 -> {
                    viewModel.pageKey = key
                    // The flag makes the text-art fetch launch at most once per view model, and an
                    // empty key never launches it. Types 10 and 7 have no such guard and launch on
                    // every matching layout.
                    if (!viewModel.hasStickerLoadStarted && key.isNotEmpty()) {
                        viewModel.hasStickerLoadStarted = true
                        viewModel.viewModelScope.launch {
                            FetchTextArtCoroutine(viewModel).fetch()
                        }
                    }
                }
                7 -> {
                    viewModel.zalleRioKey = firstItem.key
                    viewModel.viewModelScope.launch {
                        FetchZalleRioCoroutine(firstItem.key, viewModel).fetch()
                    }
                }
                6 -> {
                    viewModel.themeKey = key
                    // The offset resets on every type 6 layout, even when the fetch has already
                    // started.
                    viewModel.themeOffset = 0
                    if (!viewModel.hasThemeLoadStarted && key.isNotEmpty()) {
                        viewModel.hasThemeLoadStarted = true
                        viewModel.viewModelScope.launch {
                            FetchThemeCoroutine(viewModel).fetch()
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}
