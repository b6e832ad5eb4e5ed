/*
 * Loads pages of items for groupId from a remote source and puts native ad entries between them.
 * loadInitial publishes the first page through items, and the loadMore extension publishes each
 * later page through moreItems; both pass through insertNativeAds. The ad counters carry over
 * between pages, so ad spacing continues from one page to the next. Failures reach error only
 * while nothing is shown.
 */
package app.ui.ralvetra

import ads2.AdSlotViewModel
import ads2.BannerAdSlot
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.jalvovio.DatasetRemoteDataSource
import app.main.AdCountHelper
import app.elbevo.SuperFeedNa
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.pack.toItems
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RalveTraListViewModel : AdSlotViewModel() {

    internal companion object {
        /**
         * fetchPage sets this after an empty page, and loadMore stops fetching once it sees it.
         */
        const val END_OFFSET = -1
        const val PAGE_COUNT = 20
    }

    var groupId = ""
    internal var offset = 0
    internal var loadingMore = false

    private val _items = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> get() = _items

    /**
     * Holds only the latest extra page, not the whole list. It is internal so that loadMore can
     * set it.
     */
    internal val _moreItems = MutableLiveData<List<Item>>()
    val moreItems: LiveData<List<Item>> get() = _moreItems

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    internal val mutableError = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> get() = mutableError

    // Reports an error only when nothing has been shown yet
    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Gets failures thrown in loadInitial's coroutine. Once items are showing, a failed load
         * sets no error.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (_items.value.isNullOrEmpty()) {
                mutableError.value = true
            }
        }
    }

    private val errorHandler = ErrorHandler()

    fun loadInitial() {
        if (!_items.value.isNullOrEmpty()) {
            return
        }

        // Starts ad spacing over for a new list. insertedAdCount is not reset, so the ad cap
        // covers the view model's whole life.
        itemsSinceAd = 0

        _loading.value = true

        viewModelScope.launch(errorHandler) {
            val items = fetchPage()

            if (items.isNullOrEmpty()) {
                mutableError.value = true
            } else {
                _items.value = insertNativeAds(items.toMutableList())
            }

            _loading.value = false
        }
    }

    internal suspend fun fetchPage(): List<Item> {
        val dto =
            DatasetRemoteDataSource.getRalveTraData(
                groupId,
                offset,
                PAGE_COUNT
            )

        val pageItems =
            dto.sections?.toItems()
                ?: emptyList()

        // For example, a non-empty page whose response carries offset 20 makes the next request
        // start at 20.
        offset =
            if (pageItems.isNullOrEmpty()) {
                END_OFFSET
            } else {
                dto.offset
            }

        return pageItems
    }

    private var insertedAdCount = 0
    private var itemsSinceAd = 0

    // After each item, places an ad once two items have passed and then every fourth item from the sixth on,
    // as long as the allowed number of ads has not been reached
    internal suspend fun insertNativeAds(items: MutableList<Item>): MutableList<Item> {
        // Lists of fewer than two items come back unchanged and do not advance itemsSinceAd.
        if (items.isNullOrEmpty() || items.size < 2) {
            return items
        }

        val newItems = mutableListOf<Item>()

        for (item in items) {
            newItems.add(item)
            itemsSinceAd++

            val itemCount = insertedAdCount
            // Read again for each item; once insertedAdCount reaches it, no more ads are added.
            val numAds = AdCountHelper.getAdCount("supertheme")

            if (itemCount < numAds) {
                if (itemsSinceAd == 2) {
                    newItems.add(NativeAdItem(null))
                    insertedAdCount++
                } else if ((itemsSinceAd - 6) % 4 == 0) {
                    newItems.add(NativeAdItem(null))
                    insertedAdCount++
                }
            }
        }

        return newItems
    }

    override fun currentHolder(): BannerAdSlot = SuperFeedNa
}
