package app.ui.ralvetra

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Fetches the next page from the stored offset and publishes it, with ads, through moreItems.
 */
internal fun RalveTraListViewModel.loadMore() = viewModelScope.launch {
    val items = fetchPage()
    _moreItems.value = insertNativeAds(items.toMutableList())
    loadingMore = false
}
