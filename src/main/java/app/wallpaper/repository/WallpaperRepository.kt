package app.wallpaper.repository

import android.util.Log

import com.android.billingclient.api.o0_2
import com.bralerix.data.model.dataset.PageSectionItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperData
import com.bralerix.data.model.wallpaper.api.toWallpaper
import com.bralerix.data.model.wallpaper.api.toWallpaperData
import com.bralerix.data.model.wallpaper.set

import kotlinx.coroutines.launch

import app.wallpaper.local.UnlockedMessage
import app.wallpaper.local.WallpaperKeyMatcher
import app.wallpaper.local.WallpapersLocalDataSource
import puzzle.wallpaper.PuzzleWallpaperListLoader
import app.wallpaper.local.UnlockWallpaper

import app.jalvovio.DatasetRemoteDataSource

import remoteconfig.AppCoroutineScope

object WallpaperRepository {
    @JvmField
    val sectionKeyCache = LinkedHashMap<String, String>()

    /**
     * Get home page wallpaper categories.
     */
    suspend fun getHomeWallpaperCategories(): List<PageSectionItem> {
        val data = DatasetRemoteDataSource.getWallpaperPageData("wallpaper_main", 0, 100)
        return data?.sections.orEmpty()
    }

    suspend fun getPageSections(path: String, limit: Int): List<PageSectionItem> {
        val data = DatasetRemoteDataSource.getWallpaperPageData(path, 0, limit)
        return data?.sections.orEmpty()
    }

    /**
     * Get the first section key for a page path.
     *
     * @param path Page path.
     * @param page Page index; the cached section key is dropped for the first page.
     */
    suspend fun getSectionKey(path: String, page: Int): String? {
        // A page of zero or below drops the cached key, so a first-page load always fetches the
        // first section key again.
        if (page <= 0) sectionKeyCache.remove(path)
        val cached = sectionKeyCache[path]
        // An empty cached string counts as a miss and triggers a fresh lookup.
        if (!cached.isNullOrEmpty()) return cached
        val pageData = DatasetRemoteDataSource.getWallpaperPageData(path, 0, 100)
        val key = pageData?.sections?.firstOrNull()?.key
        // Only non-null keys are cached, so a page with no sections is looked up again on the next
        // call.
        if (key != null) sectionKeyCache[path] = key
        return key
    }

    /**
     * Get wallpapers for a page path.
     *
     * @param path Page path.
     * @param page Page index.
     */
    suspend fun getWallpapers(path: String, page: Int): WallpaperData? =
        getWallpaperSectionData(path, page)?.let { syncUnlockState(it) }

    /**
     * Get a page item's section list for a page path.
     *
     * @param path Page item path.
     * @param page Page index.
     */
    suspend fun getWallpaperSectionList(path: String, page: Int): WallpaperData? =
        DatasetRemoteDataSource.getWallpaperSectionData(path, page, 20)?.toWallpaperData()
            ?.let { syncUnlockState(it) }

    /**
     * Get the first section data for a page path.
     *
     * @param path Page path.
     * @param page Page index.
     */
    suspend fun getWallpaperSectionData(path: String, page: Int): WallpaperData? {
        // Without a section key no section request is made and the result is null.
        val key = getSectionKey(path, page) ?: return null
        val data = DatasetRemoteDataSource.getWallpaperSectionData(key, page, 20)
        return data?.toWallpaperData()
    }

    /**
     * Get the wallpaper detail.
     *
     * @param path Wallpaper path.
     */
    suspend fun getDetailWallpaper(path: String): Wallpaper? {
        val data = DatasetRemoteDataSource.getWallpaperDetail(path)
        return data?.toWallpaper()
    }

    /**
     * Get wallpaper resource, keeping the state of the given wallpaper.
     *
     * @param wallpaper Wallpaper whose resource is loaded.
     */
    suspend fun getWallpaperResource(wallpaper: Wallpaper): Wallpaper? {
        val data = DatasetRemoteDataSource.getWallpaperResource(wallpaper.key)
        return data?.toWallpaper()?.also {
            // The fetched wallpaper carries no local state, so the given wallpaper's state is
            // copied onto it.
            it.state.set(wallpaper.state)
        }
    }

    /** The puzzle templates of the given JSON list (the remote setting), or the bundled ones. */
    suspend fun getPuzzleList(json: String?) = PuzzleWallpaperListLoader(json).load()

    /**
     * Marks the wallpaper as unlocked and moves it to the front of the unlocked list.
     */
    fun markUnlocked(wallpaper: Wallpaper?) {
        wallpaper ?: return
        wallpaper.state.unlockedType = 1
        val caches = WallpapersLocalDataSource.cache
        // Earlier entries matched for this wallpaper are removed first, so it appears once, at
        // index 0.
        caches.removeAll(WallpaperKeyMatcher(wallpaper))
        caches.add(0, wallpaper)
        // The in-memory list is updated before this runs, so callers see the unlock even while
        // persisting is still in progress.
        AppCoroutineScope.launch {
            UnlockWallpaper(wallpaper).unlock()
        }
        if (o0_2.u) {
            Log.d("ThemeLog", UnlockedMessage(wallpaper).invoke())
        }
    }

    private suspend fun syncUnlockState(data: WallpaperData?): WallpaperData? {
        data ?: return null
        val unlockedList = WallpapersLocalDataSource.getWallpapers()
        // With nothing unlocked, the data is returned unchanged.
        if (unlockedList.isEmpty()) return data
        if (o0_2.u) {
            Log.d("ThemeLog", "unlocked ${unlockedList.map { it.key }}")
        }
        data.sections.forEach { section ->
            section.items.forEach { item ->
                unlockedList.find { it.key == item.key }?.let {
                    item.state.set(it.state)
                }
            }
        }
        return data
    }
}
