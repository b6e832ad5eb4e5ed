/*
 * Loads the ASMR wallpaper items and exposes the loading, empty and items state as read-only
 * LiveData views of mutable fields. fetch runs once at construction and again whenever the
 * fragment retries. A non-empty result registers each item key as an in-app SKU and then publishes
 * the list. An empty result raises the empty flag instead.
 */
package app.wallpaper.mot3d

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallpaper.repository.WallpaperRepository
import com.kk.subscribe.sdk.BillingHelper
import com.garnera.wallpaper.model.MotWallpaperItem
import com.bralerix.data.model.pack.getAllItems
import com.bralerix.data.model.pack.toUnityWallpaperItem
import kotlinx.coroutines.launch

class Mot3DListViewModel : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState
    val emptyState = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = emptyState
    val itemsState = MutableLiveData<List<MotWallpaperItem>>()
    val items: LiveData<List<MotWallpaperItem>> = itemsState

    init {
        fetch()
    }

    fun fetch() {
        // Only skips when items were already published, so a retry after an empty result fetches
        // again.
        if (itemsState.value.orEmpty().isNotEmpty()) return
        loadingState.value = true
        viewModelScope.launch {
            val works = loadAsmrItems()
            if (works.isEmpty()) {
                emptyState.value = true
            } else {
                val skus = works.map { it.key }
                // The SKUs are registered before the list is published, so they are added before
                // observers receive the items.
                BillingHelper.addSkus(skus, "inapp")
                itemsState.value = works
            }
            loadingState.value = false
        }
    }

    private suspend fun loadAsmrItems(): List<MotWallpaperItem> {
        val sections = WallpaperRepository.getPageSections("wallpaper_asmr", 100)
        val items = sections.getAllItems()
        val works = ArrayList<MotWallpaperItem>()
        // Entries for which toUnityWallpaperItem returns null are left out, so the result can be
        // shorter than the section items.
        for (item in items) {
            item.toUnityWallpaperItem()?.let { works.add(it) }
        }
        return works
    }

}
