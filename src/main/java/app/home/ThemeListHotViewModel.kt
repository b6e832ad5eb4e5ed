/*
 * Drives a paged theme list for a keyboard home tab. loadInitial resets paging and counters, then
 * fetches a remote-config entry, the top banner config and the first 20 themes in parallel. It
 * publishes a header row plus the remaining themes wrapped with ads and an optional guide group;
 * loadMore appends later pages through moreItems. Both paths share page, offset, hasMore and the
 * itemCount and adCount counters that wrapperItems advances, so loadInitial must run before
 * loadMore.
 */
package app.home

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.jalvovio.DatasetRemoteDataSource
import app.forceupdate.ForceUpdateHelper
import app.main.AdCountHelper
import app.wallpaper.guide.WallpaperGuideGroup
import ads2.BannerAdSlot
import ads2.AdSlotViewModel
import com.ikeyboard.theme.pink.rgb.heart.R
import com.garnera.wallpaper.model.MotABItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.ThemeTopItem
import com.bralerix.data.model.pack.getAllItems
import com.bralerix.data.model.pack.toUnityWallpaperItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remote.ParseMotItemCoroutine
import remoteconfig.RemoteConfigHelper
import appcontext.AppContextHolder
import app.wallpaper.repository.WallpaperRepository
import unlock.FeedNa

class ThemeListHotViewModel : AdSlotViewModel() {
    private val loadingData = MutableLiveData<Boolean>()

    val loading = loadingData

    private val emptyData = MutableLiveData<Boolean>()

    val empty = emptyData

    private val itemsData = MutableLiveData<List<Item>>()

    val items = itemsData

    /**
     * Passed unchanged to every page request, so a new value only applies from the next request.
     */
    internal var query = ""

    internal val moreItemsData = MutableLiveData<List<Item>>()

    val moreItems = moreItemsData

    /**
     * Cleared when a page comes back empty, which makes loadMore return at once until loadInitial
     * sets it back.
     */
    var hasMore = true

    var page = 1

    /**
     * Start index of the next request; it grows by the number of records actually returned, e.g.
     * 0, then 20, then 40.
     */
    var offset = 0

    private var adCount = 0
    private var itemCount = 0
    private var bannerEnabled = false
    private var banner: WallpaperGuideGroup? = null
    /**
     * Set for the whole initial load; it also blocks loadMore so no page is appended during a
     * reload.
     */
    private var isLoading = false
    internal var loadingMore = false
    /**
     * Bumped by each loadInitial; loadMore compares it with a captured copy to discard pages
     * requested before a reload.
     */
    private var generation = 0
    /**
     * Rewinds paging only; hasMore, the ad counters and generation keep their values.
     */
    fun reset() {
        page = 1
        offset = 0
    }

    /**
     * Returns null when the section yields no convertible wallpapers, so no group is inserted; a
     * missing remote title falls back to a localized string.
     */
    private suspend fun loadBanner(motItem: MotABItem): WallpaperGuideGroup? {
        val wallpapers = WallpaperRepository.getPageSections("wallpaper_asmr", 5)
            .getAllItems()
            .mapNotNull { it.toUnityWallpaperItem() }
        if (wallpapers.isEmpty()) {
            return null
        }
        val title = if (motItem.title.isNullOrEmpty()) {
            AppContextHolder.get().getContext()
                .getString(R.string.mot_home_guide_title)
        } else {
            motItem.title
        }
        return WallpaperGuideGroup(title, wallpapers)
    }

    internal suspend fun wrapperItems(list: List<Item>): List<Item> {
        // Lists under 4 items come back as they are and do not advance itemCount, so a short page
        // gets no ads and does not shift later ad positions.
        if (list.isEmpty() || list.size < 4) return list
        val enableForceUpdate = ForceUpdateHelper.enable
        return mutableListOf<Item>().apply {
            list.forEach { added ->
                add(added)
                // itemCount and adCount live on the view model and only loadInitial clears them, so
                // placement continues across pages; ads land after counted items 4, 10, 16 and so
                // on.
                itemCount++
                val adCount = AdCountHelper.getAdCount("keyboard")
                // A native ad follows the 4th item and then every 6th item after it.
                if (this@ThemeListHotViewModel.adCount < adCount && !enableForceUpdate) {
                    // The unqualified adCount is the cap from AdCountHelper and the qualified
                    // field counts ads already inserted, so insertion stops at the cap or while
                    // force update is enabled.
                    when (itemCount) {
                        4 -> {
                            add(NativeAdItem(null))
                            this@ThemeListHotViewModel.adCount++
                        }

                        else -> {
                            // Example: at itemCount 10, (10 - 4) % 6 is 0 and an ad is added; at
                            // itemCount 9 nothing is added.
                            if ((itemCount - 4) % 6 == 0) {
                                add(NativeAdItem(null))
                                this@ThemeListHotViewModel.adCount++
                            }
                        }
                    }
                }
                // itemCount passes 6 only once per initial load, so the banner is inserted at most
                // once per load.
                if (itemCount == 6 && bannerEnabled) {
                    // Nothing is added when loadBanner returned null.
                    banner?.let { add(it) }
                }
            }
        }
    }

    fun loadInitial() {
        // A call made while a load is running is ignored, not queued.
        if (isLoading) return
        isLoading = true
        loadingData.value = true
        page = 1
        offset = 0
        hasMore = true
        itemCount = 0
        adCount = 0
        generation++
        viewModelScope.launch {
            // All three requests run concurrently, and state is touched only after every one has
            // finished.
            val motDeferred = async {
                val motValue = RemoteConfigHelper.getString2("wallpaper_asmr_home")
                if (motValue.isEmpty()) {
                    MotABItem.empty()
                } else {
                    withContext(Dispatchers.IO) { ParseMotItemCoroutine.parse(motValue) }
                }
            }
            val bannerDeferred = async { KeyboardHomeHelper.getConfig() }
            val listThemeDeferred = async {
                DatasetRemoteDataSource.getKeyboardSectionData(query, offset, 20)
            }
            val motItem = motDeferred.await()
            val bannerConfig = bannerDeferred.await()
            val data = listThemeDeferred.await()
            // The group is offered only on Android 11 or later, with a 64-bit ARM primary ABI and
            // the remote item's AB flag open.
            bannerEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && Build.SUPPORTED_ABIS.firstOrNull() == "arm64-v8a"
                    && motItem.isABOpen()
            // An empty first page sets empty, leaves the previous items in place and keeps hasMore
            // true.
            if (data.isEmpty()) {
                emptyData.value = true
                loadingData.value = false
                isLoading = false
                return@launch
            }
            emptyData.value = false
            if (bannerEnabled) {
                banner = loadBanner(motItem)
            }
            val list = data.map { ThemePageItem(it) }
            mutableListOf<Item>().apply {
                // Themes at indices 0 and 1 form a single header item together with the banner
                // config.
                list.filterIndexed { index, _ -> index <= 1 }.apply {
                    if (isNotEmpty()) {
                        add(ThemeTopItem(bannerConfig, this))
                    }
                }
                // Themes from index 2 on are ad-wrapped; with 20 results, 18 reach wrapperItems
                // and the first ad follows the 4th of them, which is theme 6 overall.
                list.filterIndexed { index, _ -> index > 1 }.apply {
                    val list = wrapperItems(this)
                    addAll(list)
                }
                itemsData.value = this
            }
            // offset advances by the full page, the two header themes included.
            page++
            offset += data.size
            loadingData.value = false
            isLoading = false
        }
    }

    /** The next page of the tab's themes (20 from offset), wrapped with ads like the first; none once a page comes back empty. */
    fun loadMore() {
        if (isLoading || loadingMore || !hasMore) return
        loadingMore = true
        val requestGeneration = generation
        viewModelScope.launch {
            // The request uses the offset as it is when the coroutine runs.
            val data = DatasetRemoteDataSource.getKeyboardSectionData(query, offset, 20)
            if (requestGeneration != generation) {
                loadingMore = false
                return@launch
            }
            // An empty page ends paging and publishes nothing, unlike the extension version, which
            // publishes an empty list.
            hasMore = data.isNotEmpty()
            if (hasMore) {
                moreItemsData.value = wrapperItems(data.map { ThemePageItem(it) })
                page++
                offset += data.size
            }
            loadingMore = false
        }
    }

    override fun currentHolder(): BannerAdSlot {
        return FeedNa
    }

}
