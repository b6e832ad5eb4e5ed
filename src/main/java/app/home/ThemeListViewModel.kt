/*
 * Holds paging and ad-insertion state for one theme category list. loadInitial resets the
 * counters, bumps a generation number and fetches the first 20 themes into itemsLiveData. loadMore
 * fetches later pages into moreItemsLiveData and drops any result whose generation has changed, so
 * a page started before a reload is discarded. Both paths pass themes through wrapItems, which
 * interleaves native ad placeholders using itemIndex and adCount carried across pages.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import kotlinx.coroutines.launch
import ads2.AdSlotViewModel
import ads2.BannerAdSlot
import app.main.AdCountHelper
import app.jalvovio.DatasetRemoteDataSource
import unlock.FeedNa
import app.forceupdate.ForceUpdateHelper

class ThemeListViewModel : AdSlotViewModel() {

    var isLoading = false
    var isLoadingMore = false
    /**
     * Offset for the next request; it counts themes only, never ad items.
     */
    var loadedCount = 0
    /**
     * adCount and itemIndex persist across pages so ad spacing continues over page boundaries;
     * only loadInitial zeroes them.
     */
    var adCount = 0
    var itemIndex = 0
    /**
     * Incremented by each loadInitial; loadMore compares against it to drop stale results.
     */
    private var generation = 0

    val loadingLiveData = MutableLiveData<Boolean>()
    val loading get() = loadingLiveData

    val loadingMoreLiveData = MutableLiveData<Boolean>()
    val loadingMore get() = loadingMoreLiveData

    val itemsLiveData = MutableLiveData<List<Item>>()
    val items get() = itemsLiveData

    val moreItemsLiveData = MutableLiveData<List<Item>>()
    val moreItems get() = moreItemsLiveData

    var category = ""
    var hasMore = true

    /**
     * Only the offset is cleared; the ad counters, hasMore and generation keep their values.
     */
    fun reset() {
        loadedCount = 0
    }

    fun loadInitial() {
        if (isLoading) {
            return
        }
        isLoading = true
        loadingLiveData.value = true
        loadedCount = 0
        hasMore = true
        itemIndex = 0
        adCount = 0
        generation++
        viewModelScope.launch {
            // Get new data
            val themes = DatasetRemoteDataSource.getKeyboardSectionData(category, loadedCount, 20)
            // On an empty result itemsLiveData is not updated.
            if (themes.isNullOrEmpty()) {
                loadingMoreLiveData.value = false
                // No data
                loadingLiveData.value = false
                isLoading = false
                return@launch
            }
            // With data
            val items = themes.map {
                ThemePageItem(it)
            }
            itemsLiveData.value = wrapItems(items)
            loadedCount += themes.size
            loadingLiveData.value = false
            isLoading = false
        }
    }

    /** The next 20 themes of the category, wrapped like the first page; none once a page comes back empty. */
    fun loadMore() {
        if (isLoading || isLoadingMore || !hasMore) return
        isLoadingMore = true
        val requestGeneration = generation
        viewModelScope.launch {
            val themes = DatasetRemoteDataSource.getKeyboardSectionData(category, loadedCount, 20)
            // A loadInitial started after this request has reset the offset, so this old page must
            // not be appended to the new list.
            if (requestGeneration != generation) {
                isLoadingMore = false
                return@launch
            }
            hasMore = themes.isNotEmpty()
            if (hasMore) {
                moreItemsLiveData.value = wrapItems(themes.map { ThemePageItem(it) })
                loadedCount += themes.size
            }
            isLoadingMore = false
        }
    }

    suspend fun wrapItems(source: List<Item>): List<Item> {
        // Lists of zero or one item come back unchanged and do not advance itemIndex.
        if (source.isEmpty() || source.size < 2) {
            return source
        }
        val isDebug = ForceUpdateHelper.enable
        val result = ArrayList<Item>()
        for (item in source) {
            result.add(item)
            itemIndex++
            if (adCount >= AdCountHelper.getAdCount("keyboard") || isDebug) {
                continue
            }
            // First ad after the second item, then one after every six more items
            if (itemIndex == 2) {
                result.add(NativeAdItem(null))
                adCount++
            } else if (((itemIndex - 2) % 6) == 0) {
                result.add(NativeAdItem(null))
                adCount++
            }
        }
        return result
    }

    override fun currentHolder(): BannerAdSlot = FeedNa
}
