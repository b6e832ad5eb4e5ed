/*
 * Holds the state of a paged feed list and exposes it as read-only LiveData, while the internal
 * mutable copies are written by the top-level fetch, unlock and delete functions. fetch decides
 * the path from nextOffset: a cold start loads the first page, a positive offset loads the next
 * page, and -1 means no more pages. wrapperViewData merges each page into the current list and
 * adds ad slots into it. replaceItem and replaceWithAd each swap a single entry. query and
 * selectedType choose what gets loaded, so set them before the first fetch.
 */
package app.britenix.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.main.AdCountHelper
import com.bralerix.ui.britenix.list.BritenixListItem
import com.bralerix.ui.britenix.list.BritenixViewItem
import track.event.FeedNameEvent
import kotlinx.coroutines.launch
import java.util.LinkedList

class BritenixListViewModel : ViewModel() {
    /**
     * Stays null until the first page is published, and every update after that is a new list
     * instance.
     */
    internal val mutableItems = MutableLiveData<List<BritenixListItem>?>()
    val items: LiveData<List<BritenixListItem>?> = mutableItems

    /**
     * Positions queued for ads; replaceWithAd removes one position each time it is called.
     */
    val pendingPositions = LinkedList<Int>()

    internal val mutableAdPosition = MutableLiveData<Int?>()
    val adPosition: LiveData<Int?> = mutableAdPosition

    internal val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    internal val mutableEmpty = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = mutableEmpty

    internal val mutableNetworkError = MutableLiveData<Boolean>()
    val networkError: LiveData<Boolean> = mutableNetworkError

    /**
     * 0 means nothing is loaded yet, a positive value counts the items fetched so far, and -1
     * means the list is exhausted.
     */
    internal var nextOffset = 0
    var loadingMore = false
    var adInterval = 3
    var query = ""
    var selectedType = 1
    var adCount = 0

    /**
     * Matches by key among the BritenixViewItem entries and applies transform to the argument
     * rather than the stored entry. It does nothing when the list is null or has no matching key.
     */
    internal fun replaceItem(
        item: BritenixViewItem,
        transform: (BritenixViewItem) -> BritenixViewItem
    ) {
        val items = mutableItems.value ?: return
        val mutableList = items.toMutableList()
        val index = mutableList.indexOfFirst { x ->
            @Suppress("RedundantIf")
            if (x is BritenixViewItem && x.key == item.key) true
            else false
        }
        if (index >= 0) {
            mutableList[index] = transform(item)
            mutableItems.value = mutableList
        }
    }

    internal suspend fun wrapperViewData(
        list: List<BritenixViewItem>,
        type: Int
    ): List<BritenixListItem> {
        // The result is the whole list, not just the new page, and loading rows are dropped here.
        val mutableList =
            (mutableItems.value?.filter { it !is BritenixLoadingItem } ?: emptyList()).toMutableList()
        val lastAdIndex = mutableList.indexOfLast { it is BritenixAdViewItem || it is BritenixPlaceholderItem }
        // Keeps the ad spacing continuous with the ads already in the list
        val adPhase = if (lastAdIndex >= 0) adInterval - (mutableList.size - lastAdIndex) + 1 else 1 - mutableList.size
        val filtered = list.filter { it.britenixType == type }
        filtered.forEachIndexed { index, item ->
            if (adCount < AdCountHelper.getAdCount("textart") &&
                (index - adPhase) % adInterval == 0 &&
                (lastAdIndex != -1 || index != 0) &&
                index < filtered.size-1
            ) {
                val ad = when(type) {
                    1 -> FeedNameEvent.Km
                    2 -> FeedNameEvent.Ta
                    3 -> FeedNameEvent.Ta2
                    else -> FeedNameEvent.Km
                }.getLoadedAd()
                // A placeholder also counts toward adCount and later marks the ad spacing.
                mutableList += if (ad != null) BritenixAdViewItem(ad) else BritenixPlaceholderItem()
                adCount++
            }
            mutableList += item
        }
        return mutableList
    }

    internal fun replaceWithAd(
        position: Int, type: Int
    ) {
        val list = mutableItems.value ?: return
        if (position in list.indices) {
            val ad = when(type) {
                1 -> FeedNameEvent.Km
                2 -> FeedNameEvent.Ta
                3 -> FeedNameEvent.Ta2
                else -> FeedNameEvent.Km
            }.getLoadedAd()
            if (ad != null) {
                val mutableList = list.toMutableList()
                mutableList[position] = BritenixAdViewItem(ad)
                mutableItems.value = mutableList
            }
        }
        // Runs even when nothing was replaced, and publishes null once the queue is empty.
        mutableAdPosition.value = pendingPositions.pollFirst()
    }

    /** Locks [item] again: it leaves the stored unlocked resources. */
    fun deleteBritenix(item: BritenixViewItem) {
        viewModelScope.launch { deleteBritenixCoroutine(item, this@BritenixListViewModel) }
    }

    fun fetch() {
        // nextOffset 0 takes the cold-start path, and that path has no loadingMore guard.
        if (nextOffset == -1) return
        if (nextOffset > 0) {
            if (!loadingMore) viewModelScope.launch {
                fetchMoreCoroutine(this@BritenixListViewModel)
            }
        }
        // Cold start
        else viewModelScope.launch {
            fetchInitialCoroutine(this@BritenixListViewModel)
        }
    }
}
