/*
 * Drives a wallpaper detail screen. initialize publishes the wallpaper and its stored or newly
 * made item extra (like state and counts), then fetches the remote resource, applies any locally
 * saved unlock state and downloads one media form into a WallpaperContent. The loading, notFound,
 * content, lockState and extra LiveData carry the results to observers. extraMutable and the
 * extraChanged flag are shared by toggleLike, findItemExtra and saveWallpaperExtra, so edits are
 * written back only when something marked them changed. The tracking methods build a TrackSpec
 * from the current wallpaper plus pageName and target.
 */
package app.wallpaper.detail

import appcontext.AppContextHolder
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AppsFlyerReporter
import app.log.IoDispatcherProvider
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
import app.wallpaper.repository.WallpaperRepository
import com.kk.wallpaper.pack.WallpaperContent
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperResContent
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.data.model.wallpaper.set
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.wallpaper.detail.style3.model.WallpaperItemExtra
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

class WallpaperDetailViewModel : ViewModel() {

    /**
     * Besides driving a progress view, a true value makes initialize ignore repeated calls until
     * the current load ends.
     */
    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable

    /**
     * Set to true only when the repository returns no resource for a non-internal wallpaper.
     */
    val notFoundMutable = MutableLiveData<Boolean>()
    val notFound: LiveData<Boolean> = notFoundMutable

    private val contentMutable = MutableLiveData<WallpaperContent>()
    val content: LiveData<WallpaperContent> = contentMutable

    val wallpaperMutable = MutableLiveData<Wallpaper>()
    val wallpaperLive: LiveData<Wallpaper> = wallpaperMutable

    /**
     * updateLockState writes 2 for a locked wallpaper and 1 otherwise, and setLockState can
     * overwrite it with any value.
     */
    val lockStateMutable = MutableLiveData<Int>()
    val lockState: LiveData<Int> = lockStateMutable

    /**
     * For non-internal wallpapers this is the fetched resource with its state merged in, not the
     * object passed to initialize.
     */
    var currentWallpaper: Wallpaper? = null

    val extraMutable = MutableLiveData<WallpaperItemExtra?>()
    val extra: LiveData<WallpaperItemExtra?> = extraMutable

    var started = false

    var pageName: String = ""
    /** The screens the wallpaper was last applied to ("wallpaper", "screenlock", "both"); "0" before. */
    var target: String = "0"
    /**
     * Set when an extra is reused, newly generated or liked or unliked; saveWallpaperExtra writes
     * nothing while it is false.
     */
    var extraChanged = false

    fun initialize(wallpaper: Wallpaper) {
        if (loadingMutable.value == true) return
        loadingMutable.value = true
        viewModelScope.launch {
            wallpaperMutable.value = wallpaper
            // Runs before the internal check, so internal wallpapers also get an extra published.
            extraMutable.value = findItemExtra(wallpaper)
            if (wallpaper.isInternalWallpaper) {
                loadingMutable.value = false
                currentWallpaper = wallpaper
                updateLockState()
                return@launch
            }
            val updated = WallpaperRepository.getWallpaperResource(wallpaper) ?: run {
                loadingMutable.value = false
                notFoundMutable.value = true
                return@launch
            }
            // A locally saved unlock state wins over the incoming one: if the unlock list holds
            // this key, its state is copied onto the fetched object.
            val state = findState(updated) ?: wallpaper.state
            updated.state.set(state)
            currentWallpaper = updated
            updateLockState()
            // Lock state is published before the download starts, while loading stays true until
            // the content has arrived.
            contentMutable.value = loadContent(updated.content)
            loadingMutable.value = false
        }
    }

    /**
     * Picks one media form in priority order: video, gravity box elements, parallax, image, then
     * empty content. A null app context yields empty content without downloading anything.
     */
    private suspend fun loadContent(content: WallpaperResContent): WallpaperContent {
        val context = AppContextHolder.instance.context
        if (context == null) {
            return WallpaperContent()
        }
        return when {
            content.videoUrl != null -> {
                // A failed download gives a null file, so videoUri is null rather than an
                // exception.
                val uri = content.videoUrl!!.downloadFile(context)?.let { Uri.fromFile(it) }
                WallpaperContent(videoUri = uri)
            }
            content.gravityImage != null -> {
                WallpaperContent(boxElements = content.gravityImage!!.downloadBoxElements(context))
            }
            // parallax is only used when the device has a gyroscope; the lookup result is cached
            content.parallax != null && (RotationTracker.sEnabled
                    ?: ((context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?)?.let { mgr ->
                mgr.getSensorList(Sensor.TYPE_ALL).any { it.type == Sensor.TYPE_GYROSCOPE }
            } ?: false).also { RotationTracker.sEnabled = it }) -> {
                // Reached only with a gyroscope; without one, a parallax wallpaper falls through
                // to its imageUrl branch.
                WallpaperContent(
                    parallax = content.parallax!!.downloadParallax(context)
                )
            }
            content.imageUrl != null -> {
                val uri = content.imageUrl!!.downloadFile(context)?.let { Uri.fromFile(it) }
                WallpaperContent(imageUri = uri)
            }
            else -> {
                WallpaperContent(imageUri = null)
            }
        }
    }

    private fun updateLockState() {
        currentWallpaper?.let {
            lockStateMutable.value = if (it.isLocked()) 2 else 1
        }
    }

    /**
     * Returns null when the wallpaper's key is not in the locally stored unlock list, letting the
     * caller keep the incoming state.
     */
    private suspend fun findState(wallpaper: Wallpaper): State? =
        WallpapersLocalDataSource.getUnlockWallpapers().find {
            it.key == wallpaper.key
        }?.state

    /**
     * When the published extra already has this key, it is returned as is and marked changed, so
     * it is saved again on exit.
     */
    private suspend fun findItemExtra(wallpaper: Wallpaper): WallpaperItemExtra {
        extraMutable.value?.let {
            if (it.key == wallpaper.key) {
                extraChanged = true
                Log.w(TAG, "getWallpaperItemExtraForKey: reuse old value: $it")
                return it
            }
        }
        val context = AppContextHolder.instance.context
        val extras = withContext(Dispatchers.IO) { WallpaperItemExtrasCoroutine(this@WallpaperDetailViewModel, context).load() }
        // Takes the stored entry for the shared internal key when the wallpaper is internal,
        // otherwise the entry for this wallpaper's key.
        val itemExtra = extras.find {
            it.key == (if (wallpaper.isInternalWallpaper) INTERNAL_WALLPAPER_KEY else wallpaper.key)
        }
        if (itemExtra == null) {
            // nextInt excludes the upper bound, so downloads fall in 1000..99999 and views in
            // 500..14999; a new extra starts with likeState 0.
            val downloadCount = Random.nextInt(1000, 100000)
            val viewCount = Random.nextInt(500, 15000)
            extraChanged = true
            val key = if (wallpaper.isInternalWallpaper) INTERNAL_WALLPAPER_KEY else wallpaper.key
            return WallpaperItemExtra(key, 0, downloadCount, viewCount, "")
        }
        return itemExtra
    }

    /**
     * Reloads the full stored list on IO and hands it, with the edited item, to
     * SaveWallpaperExtras for writing.
     */
    private suspend fun saveItemExtra(context: Context, itemExtra: WallpaperItemExtra) {
        val extras = withContext(Dispatchers.IO) { WallpaperItemExtrasCoroutine(this@WallpaperDetailViewModel, context).load() }
        withContext(Dispatchers.IO) { SaveWallpaperExtras(extras, itemExtra, this@WallpaperDetailViewModel, context).save() }
    }

    /**
     * With no wallpaper published, title and key fall back to "0"; costCnt is set to 1 only for
     * lock type 1.
     */
    fun buildTrackSpec(): TrackSpec {
        val spec = TrackSpec()
        val wallpaper = wallpaperMutable.value
        spec.pageName = pageName
        spec.type = "wallpaper"
        spec.title = wallpaper?.title ?: "0"
        spec.key = wallpaper?.key ?: "0"
        spec.unlockList = wallpaper?.lock.getLockTypeName()
        spec.unlockType = wallpaper?.lock.getLockCategory()
        if (wallpaper?.lock?.type == 1) {
            spec.costCnt = 1
        }
        spec.target = target
        // add extra value
        spec.putExtra("rs_type", wallpaper?.reportResType ?: "")
        spec.putExtra("show_type", "click")
        return spec
    }

    fun trackDetailAction(action: String) {
        val spec = buildTrackSpec()

        val extra = App.getContext().buildInstalledExtra()
        extra.fillExtra(spec)
        TrackEventLogger.logEvent("rs_detail_page", action, extra)
        // Every action goes to TrackEventLogger; only "show" and "unlock_click" are also sent to
        // AppsFlyer.
        if (action == "show" || action == "unlock_click") {
            AppsFlyerReporter.reportDetailPageEvent(action, extra.bundle)
        }
    }

    /**
     * click_type is added only for a non-empty value; the event always goes to both
     * TrackEventLogger and AppsFlyer.
     */
    fun trackUnlockClick(clickType: String) {
        val spec = buildTrackSpec()
        if (clickType.isNotEmpty()) {
            spec.putExtra("click_type", clickType)
        }

        val extra = App.getContext().buildInstalledExtra()
        extra.fillExtra(spec)
        TrackEventLogger.logEvent(
            "rs_detail_page",
            "unlock_click",
            extra
        )
        AppsFlyerReporter.reportDetailPageEvent("unlock_click", extra.bundle)
    }

    /**
     * Popup actions are logged to TrackEventLogger only.
     */
    fun trackUnlockPopup(action: String) {
        val spec = buildTrackSpec()

        val extra = App.getContext().buildInstalledExtra()
        extra.fillExtra(spec)
        TrackEventLogger.logEvent("rs_unlock_popup", action, extra)
    }

    /** Likes or unlikes the wallpaper: the like count follows, and the extra is saved on exit. */
    fun toggleLike() {
        // The extra is changed in place and then set again, so observers see it; for example
        // likeState 1 with likeCount 10 becomes 0 and 9.
        val itemExtra = extraMutable.value ?: return
        if (itemExtra.likeState == 1) {
            itemExtra.likeState = 0
            itemExtra.likeCount -= 1
        } else {
            itemExtra.likeState = 1
            itemExtra.likeCount += 1
        }
        extraChanged = true
        extraMutable.value = itemExtra
    }

    fun setLockState(state: Int) {
        lockStateMutable.value = state
    }

    /**
     * The extra is read inside the coroutine, so a like toggled before it runs is still included.
     */
    fun saveWallpaperExtra() {
        if (!extraChanged) {
            Log.w(TAG, "saveWallpaperExtra: not changed")
            return
        }
        IoDispatcherProvider.launch {
            val itemExtra = extraMutable.value ?: return@launch
            val context = AppContextHolder.instance.context
            saveItemExtra(context, itemExtra)
        }
    }

    override fun onCleared() {
    }

    companion object {
        private const val TAG = "WallpaperDetailViewMode"
        /**
         * Every internal wallpaper is stored and looked up under this one key, so they all share
         * one like state and one pair of counts.
         */
        private const val INTERNAL_WALLPAPER_KEY = "internal_wallpaper"
    }

}
