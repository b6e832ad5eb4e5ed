/*
 * Loads the fonts of one remote category in pages of 20 and interleaves native ad placeholders for
 * a scrolling list. loadInitial picks the ad spacing and, if none is set, the first category, then
 * publishes the first page to items. loadMore publishes each later page to appendedItems until
 * nextOffset becomes -1. itemCount and adCount persist across pages, so ad positions continue from
 * one page to the next. Any exception in either load ends in ListExceptionHandler, which clears
 * loading and flags empty when nothing has been shown.
 */
package zallerio.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ads2.AdSlotViewModel
import ads2.BannerAdSlot
import app.ad.DeviceInfo
import app.config.FeedNabItem
import appcontext.AppContextHolder
import app.jalvovio.DatasetRemoteDataSource
import app.main.AdCountHelper
import com.android.billingclient.api.h0_2
import com.bralerix.zallerio.model.toZalleRioResourceItemList
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import generator.CoolFontGenerator
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ZalleRioListViewModel : AdSlotViewModel() {
    private val itemsData = MutableLiveData<List<Item>>()
    private val appendedItemsData = MutableLiveData<List<Item>>()
    private val loadingData = MutableLiveData<Boolean>()
    internal val emptyData = MutableLiveData<Boolean>()

    val items: LiveData<List<Item>> = itemsData
    val appendedItems: LiveData<List<Item>> = appendedItemsData
    val loading: LiveData<Boolean> = loadingData
    val empty: LiveData<Boolean> = emptyData

    /**
     * Offset of the next page to request; -1 marks that the last fetch returned nothing and stops
     * loadMore.
     */
    internal var nextOffset = 0
    private var hasMore = false
    private var loadingMore = false
    /**
     * Running totals over all pages, read and updated by insertAdItems.
     */
    var itemCount = 0
    var adCount = 0
    var adInterval = 10
    var fontCategoryKey = ""
    var fontCategoryName = ""

    override fun currentHolder(): BannerAdSlot {
        return FeedNabItem
    }

    suspend fun insertAdItems(originalItems: List<Item>): List<Item> {
        if (originalItems.isEmpty()) {
            return originalItems
        }

        val filterItems = mutableListOf<Item>()
        for (item in originalItems) {
            filterItems.add(item)
            itemCount += 1
            // itemCount only grows, so this first ad goes after the second item overall, only
            // once, and ignores the cap. Later ads go after items 2+adInterval, 2+2×adInterval and
            // so on while adCount is below AdCountHelper's count for cool_font, for example after
            // items 12 and 22 with adInterval 10.
            if (itemCount == 2) {
                filterItems.add(NativeAdItem(null))
                adCount += 1
            } else if (adCount < AdCountHelper.getAdCount("cool_font") &&
                ((itemCount - 2) > 0) && (((itemCount - 2) % adInterval) == 0)
            ) {
                filterItems.add(NativeAdItem(null))
                adCount += 1
            }
        }

        return filterItems
    }

    suspend fun fetchItems(): List<Item> {
        val results = mutableListOf<Item>()
        val zalleRioCategory = DatasetRemoteDataSource.getZalleRioData(
            fontCategoryKey,
            nextOffset,
            20
        )
        val resourceItems = zalleRioCategory.toZalleRioResourceItemList()

        // A non-empty page moves to the server's offset; an empty page or a null category sets -1.
        nextOffset = if (resourceItems.isNotEmpty() && zalleRioCategory != null) {
            zalleRioCategory.offset
        } else {
            -1
        }

        val savedResources = CoolFontGenerator.getInstance().getAddedFonts()

        for (item in resourceItems) {
            // isAdded is recomputed from the generator's added fonts on every fetch, using the
            // list's contains check.
            item.resource.isAdded = savedResources.contains(item.resource)
            results.add(item)
        }

        return results
    }

    private val exceptionHandler = ListExceptionHandler()

    /** Appends the next page unless the last one was the end (nextOffset -1) or a page is on its way. */
    fun loadMore() {
        // loadingMore is reset in finally, so a failed page does not block later calls.
        if (nextOffset < 0 || loadingMore) return
        loadingMore = true
        viewModelScope.launch(exceptionHandler) {
            try {
                appendedItemsData.value = insertAdItems(fetchItems())
            } finally {
                loadingMore = false
            }
        }
    }

    fun loadInitial() {
        val context = AppContextHolder.getInstance().context
        if (context != null) {
            val screenWidth = DeviceInfo.getScreenWidth(context)
            val itemWidthPx = screenWidth - h0_2.b(context, 136.0f)
            val itemHeightPx = h0_2.b(context, 58.0f)
            // adInterval is the integer quotient of these values, with a floor of 10: a quotient
            // of 12 spaces ads 12 items apart, while a quotient of 7 gives 10.
            val availableRows = (h0_2.b(context, 60.0f) + itemWidthPx) / itemHeightPx
            if (availableRows >= 10) {
                adInterval = availableRows
            } else {
                adInterval = 10
            }
        }

        // Returns once a first page exists, but only after adInterval has been recomputed.
        if (itemsData.value.orEmpty().isNotEmpty()) {
            return
        }

        loadingData.value = true

        viewModelScope.launch(exceptionHandler) {
            if (fontCategoryKey.isEmpty()) {
                val categories =
                    DatasetRemoteDataSource.getCategories("zalleRio", "fonts")

                // With no categories the key stays empty, and fetchItems still runs with it.
                val category = categories.firstOrNull()
                fontCategoryKey = category?.key ?: ""
                fontCategoryName = category?.name ?: ""
            }

            val items = fetchItems()
            val itemsCopy = mutableListOf<Item>()
            if (items.isNotEmpty()) {
                itemsCopy.addAll(items)
            }

            // An empty first page sets empty and leaves items untouched.
            if (items.isEmpty()) {
                emptyData.value = true
            } else {
                val itemWithAd = insertAdItems(itemsCopy)
                itemsData.value = itemWithAd
            }

            loadingData.value = false
        }
    }

    private inner class ListExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {

        /**
         * This runs only for exceptions thrown out of the launched blocks, so loadInitial's
         * loading flag does not stay true. empty is set only if no first page was published.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            loadingData.value = false
            if (itemsData.value.orEmpty().isEmpty()) {
                emptyData.value = true
            }
        }
    }
}
