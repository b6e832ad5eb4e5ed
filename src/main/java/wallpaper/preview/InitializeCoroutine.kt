package wallpaper.preview

import app.wallpaper.repository.WallpaperRepository
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.set

internal class InitializeCoroutine(
    private val viewModel: WallpaperPreviewViewModel,
    private val wallpaper: Wallpaper
) {
    suspend operator fun invoke() {
        val m = viewModel
        m.loadingData.value = true
        m.errorData.value = false
        // No resource: stop loading and raise the error; wallpaper, state and content stay
        // unchanged.
        // The app's own wallpaper has no resource on the server (its picture ships with the app).
        val localWallpaper = (if (wallpaper.isInternalWallpaper) wallpaper else WallpaperRepository.getWallpaperResource(wallpaper)) ?: run {
            m.loadingData.value = false
            m.errorData.value = true
            return
        }
        // A stored unlock state takes precedence over the state of the incoming wallpaper.
        val wallpaperState = m.findUnlockWallpaperState(localWallpaper) ?: wallpaper.state
        localWallpaper.state.set(wallpaperState)
        m.wallpaper = localWallpaper
        m.wallpaperData.value = localWallpaper
        // Must follow the assignment above, since updateLockState reads wallpaper and returns
        // early when it is null.
        m.updateLockState()
        val downloadContent = m.download(localWallpaper.content)
        m.contentData.value = downloadContent
        m.loadingData.value = false
    }

}
