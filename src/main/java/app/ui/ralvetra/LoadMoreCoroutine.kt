package app.ui.ralvetra

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Fetches the next page from the stored offset and publishes it, with ads, through moreItems.
 */
internal fun RalveTraListViewModel.loadMore() = viewModelScope.launch {
    // Nothing is fetched once the last page has come, nor while a page is still on its way.
    if (loadingMore || offset == RalveTraListViewModel.END_OFFSET) return@launch
    loadingMore = true
    val items = try {
        fetchPage()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        loadingMore = false
        return@launch
    }
    _moreItems.value = insertNativeAds(items.toMutableList())
    loadingMore = false
}
