/*
 * Loads the first page of keyboard section data for query, wraps each entry in a ThemePageItem,
 * mixes in native ad slots and publishes the result through LiveData. The loadMore extension
 * reuses query, pageOffset and insertAds to fetch later pages. The flags stop overlapping loads,
 * and the ad counters keep ad spacing going from one page to the next.
 */
package app.home

import ads2.AdSlotViewModel
import ads2.BannerAdSlot
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.forceupdate.ForceUpdateHelper
import app.jalvovio.DatasetRemoteDataSource
import app.main.AdCountHelper
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import kotlinx.coroutines.launch
import unlock.FeedNa

/**
 * Pages the keyboard theme list and mixes native ad slots into the loaded items.
 */
class ThemeList2ViewModel : AdSlotViewModel() {
    /**
     * Stays true for the whole of a loadInitial run, and any call made while it is true is
     * ignored.
     */
    private var initialLoadInProgress = false
    internal var loadingMore = false

    /**
     * Offset of the next page to request. It grows by the number of fetched entries and does not
     * count the ads added.
     */
    internal var pageOffset = 0
    /**
     * These totals span every insertAds call and are not reset here, so ad positions continue
     * across pages.
     */
    private var adCount = 0
    private var itemCount = 0

    private val initialLoadingData = MutableLiveData<Boolean>()
    val initialLoading: LiveData<Boolean> = initialLoadingData

    private val emptyData = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = emptyData

    private val itemsData = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = itemsData

    internal val moreItemsData = MutableLiveData<List<Item>>()
    val moreItems: LiveData<List<Item>> = moreItemsData

    override fun currentHolder(): BannerAdSlot {
        return FeedNa
    }

    override fun onCleared() {
        pageOffset = 0
        super.onCleared()
    }

    internal var query = ""

    internal var hasMore = true

    fun loadInitial() {
        if (initialLoadInProgress) {
            return
        }
        initialLoadInProgress = true
        initialLoadingData.value = true
        // Paging restarts, so the first request always starts at offset zero.
        pageOffset = 0
        viewModelScope.launch {
            val items = DatasetRemoteDataSource.getKeyboardSectionData(query, pageOffset, 20)
            // A null or empty result sets the empty state and leaves items unset.
            if (items.isNullOrEmpty()) {
                emptyData.value = true
                initialLoadingData.value = false
                initialLoadInProgress = false
                return@launch
            }
            val itemList = items.map { ThemePageItem(it) }
            itemsData.value = insertAds(itemList)
            pageOffset += items.size
            initialLoadingData.value = false
            initialLoadInProgress = false
        }
    }

    // An ad slot follows the second item and then every sixth item, up to the ad limit.
    internal suspend fun insertAds(list: List<Item>): List<Item> {
        // Lists with fewer than two entries come back unchanged and do not advance itemCount.
        if (list.isEmpty() || list.size < 2) {
            return list
        }
        // When this flag is set, no ads are added.
        val isNoAdUser = ForceUpdateHelper.enable
        return mutableListOf<Item>().apply {
            list.forEach { item ->
                add(item)
                itemCount++
                if (adCount < AdCountHelper.getAdCount("keyboard")
                    && !isNoAdUser
                ) {
                    // An itemCount of 2 adds an ad. Otherwise itemCount minus 2 must be a multiple
                    // of 6, so ads follow items 2, 8 and 14 (14 - 2 = 12).
                    var rest = itemCount
                    if (rest == 2) {
                        add(NativeAdItem(null))
                        adCount++
                    } else {
                        rest -= 2
                        if (rest % 6 == 0) {
                            add(NativeAdItem(null))
                            adCount++
                        }
                    }
                }
            }
        }
    }


}
