/*
 * Holds one wallpaper preview's state as LiveData, together with the tracking calls for its detail
 * page. initWallpaper starts an initialization coroutine that fills wallpaper, wallpaperData,
 * stateData and contentData through findUnlockWallpaperState, updateLockState and download. Each
 * public LiveData property is the same object as its Data counterpart. The three report methods
 * share buildTrackSpec, which reads wallpaperData, so their fields fall back to placeholders until
 * loading sets it.
 */
package wallpaper.preview

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.analytics.AppsFlyerReporter
import appcontext.AppContextHolder
import app.sensor.rotation.RotationTracker
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import app.track.fillExtra
import app.track.getLockCategory
import app.track.getLockTypeName
import app.wallpaper.download.downloadBoxElements
import app.wallpaper.download.downloadFile
import app.wallpaper.download.downloadParallax
import app.wallpaper.local.WallpapersLocalDataSource
import com.kk.wallpaper.pack.WallpaperContent
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperResContent
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec

class WallpaperPreviewViewModel : ViewModel() {
    /**
     * Last loaded wallpaper; updateLockState reads it and does nothing while it is null.
     */
    var wallpaper: Wallpaper? = null

    val contentData = MutableLiveData<WallpaperContent>()
    val content: MutableLiveData<WallpaperContent> = contentData

    val wallpaperData = MutableLiveData<Wallpaper>()
    val wallpaperLiveData: MutableLiveData<Wallpaper> = wallpaperData

    val stateData = MutableLiveData<Int>()
    val state: MutableLiveData<Int> = stateData

    val loadingData = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = loadingData

    val errorData = MutableLiveData<Boolean>()
    val error: MutableLiveData<Boolean> = errorData

    /**
     * Picks one content kind in priority order: video, gravity image, parallax (only when rotation
     * tracking is enabled), then still image. A missing app context yields an empty
     * WallpaperContent, and a null downloaded file gives a null Uri.
     */
    suspend fun download(wallpaperRes: WallpaperResContent): WallpaperContent {
        val context = AppContextHolder.instance.context ?: return WallpaperContent()
        return if (wallpaperRes.videoUrl != null) {
            val file = wallpaperRes.videoUrl.downloadFile(context)
            WallpaperContent(videoUri = file?.let { Uri.fromFile(it) })
        } else if (wallpaperRes.gravityImage != null) {
            val image = wallpaperRes.gravityImage.downloadBoxElements(context)
            WallpaperContent(boxElements = image)
        } else if (wallpaperRes.parallax != null && RotationTracker.isEnabled(context)) {
            WallpaperContent(
                parallax = wallpaperRes.parallax.downloadParallax(context)
            )
        } else if (wallpaperRes.imageUrl != null) {
            val file = wallpaperRes.imageUrl.downloadFile(context)
            WallpaperContent(imageUri = file?.let { Uri.fromFile(it) })
        } else {
            WallpaperContent(imageUri = null)
        }
    }

    /**
     * Returns the state saved for a locally unlocked wallpaper with the same key, or null when
     * none matches, so the caller keeps its own state.
     */
    suspend fun findUnlockWallpaperState(localWallpaper: Wallpaper): State? {
        return WallpapersLocalDataSource.getUnlockWallpapers()
            .firstOrNull { it.key == localWallpaper.key }?.state
    }

    /**
     * Missing wallpaper data gives title and key "0", and costCnt is set only for lock type 1;
     * target defaults to "0" so callers can override it.
     */
    fun buildTrackSpec(arguments: Bundle): TrackSpec {
        val spec = TrackSpec()
        val wallpaper = wallpaperData.value
        spec.pageName = arguments.getString("page_name") ?: ""
        spec.type = "wallpaper"
        spec.title = wallpaper?.title ?: "0"
        spec.key = wallpaper?.key ?: "0"
        spec.unlockList = wallpaper?.lock.getLockTypeName()
        spec.unlockType = wallpaper?.lock.getLockCategory()
        if (wallpaper?.lock?.type == 1) {
            spec.costCnt = 1
        }
        spec.target = "0"
        spec.putExtra("rs_type", wallpaper?.reportResType ?: "")
        spec.putExtra("show_type", "click")
        return spec
    }

    fun reportDetailPage(
        arguments: Bundle?,
        action: String
    ) {
        if (arguments == null) return
        val spec = buildTrackSpec(arguments)
        // A target stored in the arguments, such as the one WallpaperSetResultCallback puts,
        // overrides the default.
        arguments.getString("target")?.let { spec.target = it }
        val extra = App.getContext().buildInstalledExtra()
        extra.fillExtra(spec)
        TrackEventLogger.logEvent("rs_detail_page", action, extra)
        // Only show and unlock_click actions also go to the attribution reporter.
        if (action == "show" || action == "unlock_click") {
            AppsFlyerReporter.reportDetailPageEvent(action, extra.bundle)
        }
    }

    fun reportFindMore(arguments: Bundle?, action: String) {
        if (arguments == null) return
        val spec = buildTrackSpec(arguments)
        val extra = App.getContext().buildInstalledExtra()
        extra.fillExtra(spec)
        TrackEventLogger.logEvent("find_more", action, extra)
    }

    fun reportUnlockPopup(arguments: Bundle?, action: String) {
        if (arguments == null) return
        val spec = buildTrackSpec(arguments)
        val extra = App.getContext().buildInstalledExtra()
        extra.fillExtra(spec)
        TrackEventLogger.logEvent("rs_unlock_popup", action, extra)
    }

    fun initWallpaper(wallpaper: Wallpaper) {
        // Launched in viewModelScope, so the load is cancelled when this view model is cleared.
        viewModelScope.launch { InitializeCoroutine(this@WallpaperPreviewViewModel, wallpaper)() }
    }

    fun updateLockState() {
        val currentWp = wallpaper ?: return
        // 2 = locked, 1 = ready to use
        stateData.value = if (currentWp.isLocked()) 2 else 1
    }
}
