/*
 * Builds the first full detail list by fetching the recommended wallpapers and, if needed, the
 * complete resource for the current wallpaper, then rewriting the current items. The loading row
 * is dropped, and the preview is replaced with the resolved wallpaper. The ad placeholder is
 * filled from DetailNa, or adStatus is set to true when no ad is ready. Only the first returned
 * section is appended, with a title row if it has a title. The offset and loadingInitial are
 * updated at the end.
 */
package app.detail.wallpaper

import app.wallpaper.repository.WallpaperRepository
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.toItems
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperData
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import wallpaper.state.DetailNa

class WallpaperLoadInitialTask(private val viewModel: WallpaperDetailViewModel) {

    suspend fun run(scope: CoroutineScope) {
        // Both requests start before either is awaited, so they run concurrently in the given
        // scope.
        val wallpaperDataDeferredAsync = scope.async {
            WallpaperDataTask(viewModel).run()
        }
        val wallpaperResDeferredAsync = scope.async {
            WallpaperResourceTask(viewModel).run()
        }
        val wallpaperDeferred = wallpaperDataDeferredAsync.await()
        val wallpaperRes = wallpaperResDeferredAsync.await()


        // If no list was ever set, both results are dropped and loadingInitial stays true.
        val allItems = viewModel.itemsData.value ?: return
        val items = allItems.filter { it != LoadingItem }.toMutableList()
        if (wallpaperRes != null) {
            viewModel.wallpaper = wallpaperRes
            // Only the first preview item is replaced; if none exists, the resolved wallpaper is
            // still stored on the view model.
            val index = items.indexOfFirst { it is WallpaperPreviewItem }
            if (index >= 0) {
                items[index] = WallpaperPreviewItem(wallpaperRes)
            }
        }
        val loadedAd = DetailNa.getLoadedAd()
        if (loadedAd == null) {
            // No ad is ready yet, so true is published on adStatus and the placeholder is left for
            // WallpaperAdListener to fill.
            viewModel.adStatus.value = true
        } else {
            val index = items.indexOf(AdPlaceholderItem)
            if (index != -1) {
                items[index] = NativeAdItem(loadedAd)
            }
        }
        // 替换补充的壁纸列表数据
        if (wallpaperDeferred != null) {
            // Taken from the response even when it has no sections, so the next page continues
            // from there.
            viewModel.offset = wallpaperDeferred.offset
            // 只使用 WallpaperSection 中的第一项
            val wallpaperSection = wallpaperDeferred.sections.firstOrNull()
            if (wallpaperSection != null) {
                val wallpapers = wallpaperSection.items.toItems()
                if (!wallpaperSection.title.isNullOrEmpty()) {
                    // add separate(title)
                    items.add(TitleItem(wallpaperSection.title!!, true))
                }
                // add wallpapers
                items.addAll(wallpapers)
            }
        }
        viewModel.itemsData.value = items
        viewModel.loadingInitial = false
    }

    class WallpaperDataTask(private val viewModel: WallpaperDetailViewModel) {

        suspend fun run(): WallpaperData? {
            return WallpaperRepository
                .getWallpapers("wallpaper_detail", viewModel.offset)
        }
    }

    /**
     * Wallpaper 缺少 key、缩略图或图片地址时，查询一次获得完整资源
     */
    class WallpaperResourceTask(private val viewModel: WallpaperDetailViewModel) {

        suspend fun run(): Wallpaper? {
            // Returns null when no wallpaper was set, which leaves the preview item untouched.
            val wallpaper = viewModel.wallpaper ?: return null
            // 满足基本条件，直接返回
            if (wallpaper.key.isNotEmpty()
                && wallpaper.thumbUrl.isNotEmpty()
                && !wallpaper.content.imageUrl.isNullOrEmpty()
            ) {
                return wallpaper
            }
            // 动态接口查询
            return WallpaperRepository.getWallpaperResource(wallpaper)
        }
    }
}
