package app.ui.theme

/**
 * Loads the next page of backgrounds and publishes it to the view model.
 */
class LoadMoreAction(private val viewModel: BackgroundChildViewModel) {
    suspend operator fun invoke() {
        val data = viewModel.getBackgroundList()
        // An empty page turns off hasMore; it is still posted, and loadingMore is cleared.
        if (data.isEmpty()) {
            viewModel._hasMore.value = false
        }
        viewModel._moreItems.value = data
        viewModel.loadingMore = false
    }
}
