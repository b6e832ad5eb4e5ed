/*
 * Runs as a suspending block given a scope it does not use. It reads the key at call time and
 * writes its results straight into the view model's LiveData with value, so it must run on the
 * main thread. Both paths end with loading set to false.
 */
package selledor.viewmodel

import app.selledor.local.SelleDorStorage
import app.track.TrackReporter
import app.wallpaper.repository.WallpaperRepository
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.plugin.track.TrackSpec
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the wallpaper for the view model's key, publishes it and builds its child items,
 * reusing the items already stored for the same wallpaper.
 */
class LoadWallpaperCoroutine(
    private val viewModel: AutoWallpaperViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val wallpaper = WallpaperRepository.getDetailWallpaper(viewModel.wallpaperKey)

        val w = wallpaper
        // A null wallpaper, or a missing or empty image list, takes the failure path.
        if (w != null && !w.content?.imageList.isNullOrEmpty()) {
            viewModel.wallpaper.value = w
            val spec: TrackSpec = viewModel.buildTrackSpec()
            TrackReporter.report("rs_detail_page", "show", spec)
            val contents = SelleDorStorage.getUnlockedList()
            // The first stored content with the same key supplies the earlier items.
            val content = contents.firstOrNull { it.key == w.key }
            val items = ArrayList<SelleDorChildItem>()
            w.content?.imageList?.forEach { url ->
                var item = content?.list?.firstOrNull { it.url == url }
                item?.isLoading = false
                if (item == null) {
                    item = SelleDorChildItem(url, w.lock)
                    // Images of a free wallpaper start selected
                    if (!w.isLocked()) {
                        item.isSelect = true
                        if (item.isLocked()) {
                            item.state.unlockedType = 1
                        }
                    }
                }
                items.add(item)
            }
            viewModel.childItems.value = items
            // Runs after childItems is set, because it reads that value.
            viewModel.updateCounts()
            viewModel.loading.value = false
            return
        }

        viewModel.failed.value = true
        viewModel.loading.value = false
    }
}
