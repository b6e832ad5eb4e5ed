/*
 * Holds a paged sticker list as LiveData that mixes sticker rows, a loading row and ad slots.
 * fetchInitial fits the ad spacing and starts a fresh list, and loadMore appends later pages from
 * offset loadedCount. Each page passes through appendStickers and then updateAddedStatus before it
 * is published. updateItem later swaps loaded ads into the placeholder slots.
 */
package sticker

import app.main.AdCountHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import com.android.billingclient.api.h0_2
import com.bralerix.data.model.ResStickerItem
import com.bralerix.ui.list.StickerResViewItem
import app.ad.DeviceInfo
import app.state.FeedNabState
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.jalvovio.DatasetRemoteDataSource
import app.wallpaper.repository.StickerRepository
import clipboard.StickerManager

class StickerListViewModel : ViewModel() {
    val stickers = MutableLiveData<MutableList<ListItem>?>()
    val stickersLiveData: LiveData<MutableList<ListItem>?> = stickers
    val loadingState = MutableLiveData<Boolean>()
    val loadingStateLiveData: LiveData<Boolean> = loadingState
    val emptyState = MutableLiveData<Boolean>()
    val emptyStateLiveData: LiveData<Boolean> = emptyState
    internal val pendingPositions = LinkedList<Int>()
    val changedIndex = MutableLiveData<Int?>()         // 广告变化回调
    val changedIndexLiveData: LiveData<Int?> = changedIndex
    val itemChanged = MutableLiveData<Pair<Int, StickerAdViewItem>>()
    val itemChangedLiveData: LiveData<Pair<Int, StickerAdViewItem>> = itemChanged
    /**
     * Count of stickers received so far, used as the offset of the next request; ads and the
     * loading row are not counted.
     */
    internal var loadedCount = 0
    /**
     * Number of rows between ad slots; fetchInitial fits it to the screen width, never below 8.
     */
    internal var pageSize = 8
    internal var hasMore = true
    internal var loading = false
    internal var keyword: String = ""
    internal var searchKey: String = ""
    /**
     * Ad slots placed since the last successful fetchInitial, capped by the sticker ad quota.
     */
    internal var adCount = 0

    internal suspend fun updateAddedStatus(list: List<ListItem>) {
        // 同步已下载的状态
        val addedStickers = withContext(Dispatchers.IO) {
            StickerManager.get()
                .getAddedStickers(AppContextHolder.get().context)
        }
        list.filterIsInstance<StickerResViewItem>()
            .forEach { resItem ->
                val added = addedStickers.indexOfFirst { it?.key == resItem.res.key } >= 0
                resItem.isAdded = added
            }
    }

    internal fun setLoadingItem(state: Boolean) {
        val list = stickers.value?.toMutableList()
        // With no list published yet this returns before changing loading or adding a row.
        val index = list?.indexOfFirst { it is LoadingItem } ?: return

        loading = state
        if (index < 0) list?.add(LoadingItem(state)) else list?.set(index, LoadingItem(state))
        stickers.value = list
    }

    internal suspend fun appendStickers(items: List<ResStickerItem>): MutableList<ListItem> {
        val appendItems = items.map { StickerResViewItem(it, false) }
        // 向当前列表追加数据
        val list = stickers.value?.toMutableList() ?: mutableListOf()
        val loadingIndex = list.indexOfFirst { it is LoadingItem }
        if (loadingIndex >= 0) list.addAll(loadingIndex, appendItems)
        else list.addAll(appendItems)
        // adCount only grows until fetchInitial starts a new list, so once it reaches the "sticker"
        // quota no more ad slots are added.
        if (adCount >= AdCountHelper.getAdCount("sticker"))
            return list
        // 广告初始化
        val lastAd = list.indexOfLast { it is StickerAdViewItem }
        // The first candidate index is 1 for a list with no ads, otherwise pageSize past the last
        // ad, so rows before that never get new slots.
        val first = if (lastAd < 0) 1 else lastAd + pageSize
        val last = list.size - 1
        if (first > last) {
            return list
        }
        // Walking downward means an insert only shifts rows already checked. Example, pageSize 8
        // and 20 stickers with no ads: slots go in at 17, 9 and 1, ending at indices 1, 10 and 19,
        // eight stickers apart, quota permitting.
        var i = last
        while (i >= first) {
            if (adCount < AdCountHelper.getAdCount("sticker") && (i - 1) % pageSize == 0) {
                adCount++
                list.add(i, StickerAdViewItem(null))
            }
            i--
        }
        return list
    }

    /**
     * 初始化数据
     */
    fun fetchInitial() {
        val context = AppContextHolder.get().context
        val currentScreenWidth = context?.let {
            // The usable width is the screen width less h0_2.b of 136; the fitted count adds
            // h0_2.b of 60 and divides by h0_2.b of 110 with integer division.
            DeviceInfo.getScreenWidth(context) - h0_2.b(context, 72.0f + 64.0f)
        }
        // 展示的ItemView宽度
        val oneWidth = context?.let { h0_2.b(context, 110.0f) }
        var fittedPageSize = currentScreenWidth?.plus(context.let {
            h0_2.b(
                context,
                60.0f
            )
        })?.div(oneWidth!!)
        if (fittedPageSize != null) {
            if (fittedPageSize < 8) {
                fittedPageSize = 8
            }
        }
        // With no context, pageSize keeps its previous value.
        fittedPageSize?.let { pageSize = it }
        viewModelScope.launch {
            loadingState.value = true
            emptyState.value = false
            loadedCount = 0
            val items = if (searchKey.isNotEmpty()) {
                DatasetRemoteDataSource.getStickerList(
                    searchKey,
                    loadedCount,
                    20,
                )
            } else {
                StickerRepository.fetchStickerList(
                    loadedCount,
                )
            }
            loadingState.value = false
            if (items.isEmpty()) {
                emptyState.value = true
                // An empty first page only shows the empty state; the old list, hasMore and
                // adCount are kept.
                return@launch
            }
            hasMore = true
            adCount = 0
            // Clearing the list makes appendStickers start from an empty list, dropping the old
            // rows and any loading row, and the adCount reset restarts the ad quota.
            stickers.value = null
            loadedCount += items.size
            val list = appendStickers(items)
            updateAddedStatus(list)
            stickers.value = list

        }
    }

    /**
     * Appends the next page after the stickers loaded so far. Nothing starts while a page is
     * loading or after an empty page ended the list.
     */
    fun loadMore() {
        if (loading || !hasMore) return
        setLoadingItem(true)
        viewModelScope.launch {
            val items = if (searchKey.isNotEmpty()) {
                DatasetRemoteDataSource.getStickerList(searchKey, loadedCount, 20)
            } else {
                StickerRepository.fetchStickerList(loadedCount)
            }
            setLoadingItem(false)
            // setLoadingItem only changes loading when a list exists, so it is also cleared here
            // directly.
            loading = false
            if (items.isEmpty()) {
                hasMore = false
                return@launch
            }
            loadedCount += items.size
            val list = appendStickers(items)
            updateAddedStatus(list)
            stickers.value = list
        }
    }

    fun updateStickerList() {
        // The copy shares item objects with the old list, so the flags change on those objects
        // too; publishing the copy gives observers a new list.
        stickers.value?.toMutableList()?.let { items ->
            viewModelScope.launch {
                updateAddedStatus(items)
                stickers.value = items
            }
        }
    }

    fun updateItem(position: Int) {
        // 需要更换广告的位置
        val items = stickers.value ?: return
        if (position >= 0 && position < items.size) {
            val ad = FeedNabState.getLoadedAd()
            if (ad != null) {
                // 更换后的对象
                val adItem = StickerAdViewItem(ad)
                // Set in place on the published list, so stickers observers are not notified;
                // itemChanged carries the swap.
                items[position] = adItem
                itemChanged.value = Pair(position, adItem)
            }
        }
        // Runs whether or not a swap happened, emitting the next queued position, or null once the
        // queue is empty.
        changedIndex.value = pendingPositions.pollFirst()

    }

}
