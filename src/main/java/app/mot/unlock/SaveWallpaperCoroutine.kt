/*
 * Finishes a save by marking the extra as downloaded, storing item and extra through the
 * repository, then writing the wallpaper info on the IO dispatcher and posting whether that write
 * succeeded. Because it sets LiveData values directly, it has to run on the main thread.
 */
package app.mot.unlock

import android.content.Context
import app.util2.ConsumableEvent
import app.wallpaper.mot.Mot3DRepository
import app.wallpaper.mot.writeSharedWallpaperInfo
import com.garnera.wallpaper.model.toMotWallpaperInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveWallpaper(
    viewModel: DetailViewModel,
    context: Context,
) {
    val motWallpaperInfo = viewModel.wallpaperItem?.toMotWallpaperInfo()
    if (motWallpaperInfo == null) {
        viewModel.saveResultLive.value = ConsumableEvent(false)
        return
    }

    viewModel.wallpaperExtraLive.value?.let { extra ->
        if (extra.state == 0) {
            extra.state = 1
            extra.download++
        }
        // The same object is set again so observers hear of the changed fields.
        viewModel.wallpaperExtraLive.value = extra
    }

    viewModel.wallpaperItem?.let {
        Mot3DRepository.saveWallpaperItem(
            context = context,
            item = it,
            extra = viewModel.wallpaperExtraLive.value
        )
    }

    val success = withContext(Dispatchers.IO) {
        writeSharedWallpaperInfo(context, motWallpaperInfo)
    }
    viewModel.saveResultLive.value = ConsumableEvent(success)
}
