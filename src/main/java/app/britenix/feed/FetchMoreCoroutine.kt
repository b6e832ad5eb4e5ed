/*
 * Appends a loading row while the next page at nextOffset is read; an empty page sets nextOffset
 * to -1 so fetch stops. wrapperViewData then removes the row.
 */
package app.britenix.feed

import app.jalvovio.BritenixRepository

internal suspend fun fetchMoreCoroutine(viewModel: BritenixListViewModel) {
    viewModel.apply {
        viewModel.mutableItems.value?.let {
            loadingMore = true
            viewModel.mutableItems.value = it + BritenixLoadingItem()
        }

        val offline =
            BritenixRepository.getDefaultBritenixList(query, selectedType, nextOffset)
        if (offline.isEmpty()) nextOffset = -1
        else nextOffset += offline.size
        mutableItems.value = this.wrapperViewData(offline, this.selectedType)
        loadingMore = false
    }
}
