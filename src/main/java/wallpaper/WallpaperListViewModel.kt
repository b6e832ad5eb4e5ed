/*
 * Builds a paged wallpaper feed for a grid and inserts native ad placeholders into it. loadInitial
 * resets paging and ad counters, then fetches either a remote-configured puzzle list or a section
 * page at the current offset, optionally puts an internal wallpaper first, and posts the whole
 * list to items. loadMore appends later pages through moreItems until an empty page ends paging.
 * Both paths pass through addAdItems, which shares processedCount and adCount across pages so ad
 * spacing carries over page boundaries. The isLoading and isLoadingMore flags stop overlapping
 * loads.
 */
package wallpaper

import ads2.AdSlotViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.main.AdCountHelper
import app.wallpaper.repository.WallpaperRepository
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigHelper
import wallpaper.state.FeedNa

/**
 * 壁纸列表 ViewModel
 */
class WallpaperListViewModel : AdSlotViewModel() {

    // ========== 状态 ==========
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    val _noMore = MutableLiveData<Boolean>()
    val noMore: LiveData<Boolean> = _noMore

    private val _items = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = _items

    private val _moreItems = MutableLiveData<List<Item>>()
    val moreItems: LiveData<List<Item>> = _moreItems

    internal val _adPositions = MutableLiveData<List<Int>>()
    val adPositions: LiveData<List<Int>> = _adPositions

    // ========== 内部状态 ==========
    private var isLoading = false
    private var isLoadingMore = false
    private var hasMore = true
    /**
     * Count of wallpapers fetched so far, passed to the repository as the paging offset; the
     * internal item and ads are not counted.
     */
    private var offset = 0
    /**
     * Items that have passed through addAdItems since the last loadInitial; with adCount it keeps
     * ad spacing continuous across pages.
     */
    private var processedCount = 0
    private var adCount = 0

    var wallpaperKey: String = ""
    var wallpaperType: String = ""
    var hasInternalWallpaper: Boolean = false

    /**
     * Two columns for puzzle and auto wallpapers, three otherwise; this also sets the ad spacing
     * and the width of full-row cells.
     */
    val spanCount: Int
        get() = if (isPuzzleWallpaper() || wallpaperType == "auto_wallpaper") 2 else 3

    // ========== 公开方法 ==========
    fun loadInitial() {
        if (isLoading) return
        isLoading = true
        _loading.value = true
        // Counters are reset before launching so ad placement starts again from the first item of
        // the new list.
        offset = 0
        processedCount = 0
        adCount = 0
        hasMore = true

        viewModelScope.launch {
            val wallpapers = if (isPuzzleWallpaper()) {
                WallpaperRepository.getPuzzleList(RemoteConfigHelper.getString2("puzzle_wp_list"))
            } else {
                fetchWallpapers()
            }

            // An empty first result marks the list finished and leaves items unchanged.
            if (wallpapers.isEmpty()) {
                _noMore.value = true
                _loading.value = false
                isLoading = false
                return@launch
            }

            val items = ArrayList<Item>()
            if (hasInternalWallpaper && !isPuzzleWallpaper()) {
                items.add(WallpaperItem(Wallpaper.internalWallpaper()))
            }
            items.addAll(wallpapers)
            _items.value = addAdItems(items)

            offset += wallpapers.size
            _loading.value = false
            isLoading = false
        }
    }

    fun loadMore() {
        // Puzzle lists are loaded only by loadInitial, so paging is skipped for them.
        if (isLoading || isLoadingMore || !hasMore || isPuzzleWallpaper()) return

        isLoadingMore = true
        viewModelScope.launch {
            val wallpapers = fetchWallpapers()

            // An empty page stops all further paging and still posts an empty list to moreItems.
            if (wallpapers.isEmpty()) {
                hasMore = false
                _moreItems.value = ArrayList<Item>()
                isLoadingMore = false
                return@launch
            }

            hasMore = true
            _moreItems.value = addAdItems(wallpapers)
            offset += wallpapers.size
            isLoadingMore = false
        }
    }

    /**
     * Clears only the offset; hasMore and the ad counters keep their values until loadInitial
     * runs.
     */
    fun reset() {
        offset = 0
    }

    fun syncUnlockedState(items: List<Item>) {
        viewModelScope.launch { SyncStateAction(this@WallpaperListViewModel, items)() }
    }

    override fun currentHolder() = FeedNa

    // ========== 内部策略方法 ==========

    private suspend fun fetchWallpapers(): List<Item> {
        // Flattens every section of the page into one list; a null result or no sections gives an
        // empty list, which both loaders treat as end of data.
        val data = WallpaperRepository.getWallpaperSectionList(wallpaperKey, offset)
        if (data != null && data.sections.isNotEmpty()) {
            val wallpapers = ArrayList<Item>()
            for (section in data.sections) {
                wallpapers.addAll(section.items.map { WallpaperItem(it) })
            }
            return wallpapers
        }
        return emptyList()
    }

    /**
     * Adds a NativeAdItem after the spanCount-th item, then after every interval items, until the
     * remote ad count is reached. With spanCount 3 the interval is 9, so ads follow items 3, 12
     * and 21.
     */
    private suspend fun addAdItems(items: List<Item>): List<Item> {
        if (items.isEmpty()) return items
        val firstInterval = spanCount
        val interval = if (isPuzzleWallpaper() || wallpaperType == "auto_wallpaper") 2.times(spanCount) else 3.times(spanCount)
        // A batch shorter than one row is returned as is and does not advance processedCount.
        if (items.size < firstInterval) return items

        val result = ArrayList<Item>()
        for (item in items) {
            result.add(item)
            processedCount++
            if (adCount < AdCountHelper.getAdCount("wallpaper")) {
                if (processedCount == firstInterval) {
                    result.add(NativeAdItem(null))
                    adCount++
                } else if ((processedCount - firstInterval) % interval == 0) {
                    result.add(NativeAdItem(null))
                    adCount++
                }
            }
        }
        return result
    }

    fun isPuzzleWallpaper() = wallpaperType == "puzzle_wallpaper"
}
