/*
 * Marks which stickers are already added, appends the "more" item when the list is non-empty, and
 * publishes the result to themeItemsLiveData.
 */
package recommend

import com.bralerix.ui.list.StickerResViewItem

suspend fun updateStickerList(
    viewModel: RecommendViewModel,
    items: List<StickerResViewItem>
) {
    viewModel.updateAddedStatus(items)
    val stickerItemsWithMore = viewModel.withMoreItem(items)
    viewModel.themeItemsLiveData.value = stickerItemsWithMore
}
