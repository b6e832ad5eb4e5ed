/*
 * Loads paged mix resource items for resourceId and exposes them through LiveData, with native ad
 * entries inserted into each page. loadInitial fills items with the first page, prefixed by the
 * section's own items. After that, loadMore publishes each later page on its own through
 * moreItems. The offset, the loadingMore flag and the ad counter carry state from one page to the
 * next. loadInitial with no resourceId ends in the empty state.
 */
package mix.adapter

import ads2.AdSlotViewModel
import ads2.BannerAdSlot
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.NativeAdItem
import com.bralerix.mix.data.MixResourceData
import com.bralerix.mix.data.MixResourceWrapperItem
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import mix.repository.fetchMixResource

class MixViewModel(
        private val callback: MixSection?
) : AdSlotViewModel() {
    /**
     * Holds only the first page; observers get each later page separately through moreItemsData.
     */
    private val itemsData = MutableLiveData<List<MixResourceWrapperItem>>()
    val items: LiveData<List<MixResourceWrapperItem>> = itemsData

    private val moreItemsData = MutableLiveData<List<MixResourceWrapperItem>>()
    val moreItems: LiveData<List<MixResourceWrapperItem>> = moreItemsData

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    private val emptyData = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = emptyData

    var resourceId: String? = null
    /**
     * Set while a later page loads, so canLoadMore refuses to start a second one.
     */
    private var loadingMore = false
    /**
     * Next offset taken from the response; it becomes -1 once a page comes back empty, which stops
     * further loadMore calls.
     */
    private var offset = 0
    /**
     * Counts viewType 6 items over all pages and is never reset, so ad spacing continues across
     * pages.
     */
    private var adCount = 0

    /**
     * Only a failure while nothing is shown switches to the empty state; a failed page after that
     * leaves the shown items as they are. Either failure ends the running load.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            loadingData.value = false
            loadingMore = false
            if (itemsData.value.isNullOrEmpty()) {
                emptyData.value = true
            }
        }
    }

    fun canLoadMore(): Boolean {
        // loading must be false, not merely unset, so loadMore does nothing until a first load has
        // finished.
        return loading.value == false && offset != -1 && itemsData.value?.isNotEmpty() == true && !loadingMore
    }

    fun loadInitial() {
        if (!itemsData.value.isNullOrEmpty()) {
            return
        }
        this.offset = 0
        this.loadingData.value = true
        this.emptyData.value = false
        viewModelScope.launch(exceptionHandler) {
            val list = mutableListOf<MixResourceWrapperItem>()
            list.addAll(getItems())
            // Section items are prepended only when the fetch returned something, so an empty
            // fetch still leads to the empty state.
            if (!list.isNullOrEmpty()) {
                callback?.items?.let {
                    list.addAll(0, it)
                }
            }
            val finalList = insertAds(list)
            if (list.isNullOrEmpty()) {
                emptyData.value = true
            } else {
                itemsData.value = finalList
            }
            loadingData.value = false
        }
    }

    fun loadMore() {
        if (!canLoadMore()) return
        loadingMore = true
        viewModelScope.launch(exceptionHandler) {
            val list = getItems()
            val finalList = insertAds(list.toMutableList())
            moreItemsData.value = finalList
            loadingMore = false
        }
    }

    private suspend fun getItems(): List<MixResourceWrapperItem> {
        // With no resourceId nothing is fetched and offset keeps its value.
        if (resourceId.isNullOrEmpty()) {
            return emptyList()
        }
        // The first page requests 42 items and every later page requests 30.
        val limit = if (offset == 0) 42 else 30
        val resp: MixResourceData = fetchMixResource(resourceId!!, offset, limit)
        val items: List<MixResourceWrapperItem> = resp.items
        if (offset == 0) {
            callback?.setTitle(resp.title)
        }
        offset = if (items.isNotEmpty()) resp.offset else -1
        return items
    }

    // Inserts a native ad after the 3rd content item and then after every 9th one.
    private fun insertAds(list: MutableList<MixResourceWrapperItem>): List<MixResourceWrapperItem> {
        if (list.isNullOrEmpty()) {
            return list
        }
        val finalList = mutableListOf<MixResourceWrapperItem>()
        list.forEach {
            finalList.add(it)
            // For example, a first page of 42 viewType 6 items gets ads after its 3rd, 12th, 21st,
            // 30th and 39th items, and the next ad follows that page's 6th item, at count 48.
            if (it.viewType == 6) {
                adCount++
                if (adCount == 3) {
                    finalList.add(MixResourceWrapperItem(2, 0, 6, NativeAdItem(null)))
                } else if ((adCount - 3) % 9 == 0) {
                    finalList.add(MixResourceWrapperItem(2, 0, 6, NativeAdItem(null)))
                }
            }
        }
        return finalList
    }

    /**
     * Hands the section's dataSource to the ad base class as its banner slot.
     */
    override fun currentHolder(): BannerAdSlot? {
        return callback?.dataSource
    }
}
