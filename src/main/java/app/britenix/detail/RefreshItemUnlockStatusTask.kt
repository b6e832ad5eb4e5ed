/*
 * Re-reads the saved unlock flag of the loaded item and reposts the item and its page status; it
 * does nothing until fetchDetail has loaded an item with a non-empty key.
 */
package app.britenix.detail

import androidx.lifecycle.viewModelScope
import app.jalvovio.BritenixRepository
import app.tasks.PageStatusUtils
import kotlinx.coroutines.launch

fun BritenixDetailViewModel.refreshItemUnlockStatus() {
    viewModelScope.launch {
        val item = _itemData.value ?: return@launch
        if (detailKey.length <= 0) return@launch
        val status = BritenixRepository.fetchBritenixProfile(detailKey)
        if (status != null) {
            item.unlocked = status.unlocked
        }
        _itemData.value = item
        PageStatusUtils.postValue(getDetailStatus(), _downloadProgressData)
    }
}
