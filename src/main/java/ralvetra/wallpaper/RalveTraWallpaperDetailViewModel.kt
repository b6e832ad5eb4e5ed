/*
 * Holds the state of a wallpaper pack detail screen: it downloads the pack's home and lock images
 * into a list for display, applies them as the device wallpaper and records tracking for apply and
 * unlock clicks. Progress goes out through LiveData, chiefly _downloadState, an integer code.
 * applyResource sets 8, then the chain through applyWallpaperContent and setSolidWallpaper ends in
 * 9 or, on failure, 3. The launch methods store useNewFlow and clickType before building specs, so
 * addTrackParams sends the latest call's values.
 */
package ralvetra.wallpaper

import android.app.Application
import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.kk.wallpaper.pack.WallpaperContent
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.data.model.pack.RalveTraUnlockWallpaper
import com.bralerix.data.model.pack.WallContent
import com.bralerix.data.model.pack.WallPackContent
import com.bralerix.plugin.track.TrackSpec
import app.wallpaper.download.WallpaperUtils
import app.wallpaper.download.downloadFile
import app.util2.ConsumableEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.wallpaper.local.RalveTraWallpaperLocalDataSource
import app.track.ResourceType
import app.track.RalveTraTrackSpecs
import app.track.applyLockInfo

class RalveTraWallpaperDetailViewModel(application: Application) :
    AndroidViewModel(application) {

    @JvmField
    var ralveTra: RalveTraItem? = null

    @JvmField
    var useNewFlow = false

    private val _isLoading = MutableLiveData<Boolean>()
    @JvmField
    val isLoadingLive: LiveData<Boolean> = _isLoading

    private val _isEmpty = MutableLiveData<Boolean>()
    @JvmField
    val isEmptyLive: LiveData<Boolean> = _isEmpty

    private val _wallpaperList = MutableLiveData<List<WallpaperContent>>()
    @JvmField
    val wallpaperListLive: LiveData<List<WallpaperContent>> = _wallpaperList

    /**
     * Public so that CheckIfUnlockedTask can write it; the codes written or read in these files
     * are 1, 2, 3, 8 and 9.
     */
    @JvmField
    val _downloadState = MutableLiveData<Int>()
    @JvmField
    val downloadStateLive: LiveData<Int> = _downloadState

    private val _solidColorResult = MutableLiveData<ConsumableEvent<Int>>()
    @JvmField
    val solidColorResultLive: LiveData<ConsumableEvent<Int>> = _solidColorResult

    @JvmField
    val unlockState = MutableLiveData<ConsumableEvent<Int>>()
    @JvmField
    val toastEvent = MutableLiveData<ConsumableEvent<Int>>()
    @JvmField
    val navigateEvent = MutableLiveData<ConsumableEvent<Int>>()

    /**
     * Attached only to applyResource's coroutine: any exception thrown while applying ends that
     * coroutine with state 3.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> markError() }

    /**
     * Both applyResource and download return at once unless isValid() holds on this object.
     */
    val wallPackContent = WallPackContent()

    internal val packType = ResourceType.WALLPAPER

    /**
     * Sent with quickset events. clickType is replaced by each launch call, while showType and testGroup
     * are set by the pack page.
     */
    internal var clickType: String = ""
    internal var showType: String = "manual"
    internal var testGroup: String = ""

    /** The rewarded ad's state for this tab: 1 none, 2 waiting for it to load, 3 reward earned (the pack page sets it). */
    val adStatus = MutableLiveData<Int>()

    /**
     * Called only on the new-flow branches of the launch methods, after they have stored
     * clickType.
     */
    fun addTrackParams(spec: TrackSpec) {
        spec.putExtra("click_type", clickType)
        spec.putExtra("show_type", showType)
        spec.putExtra("test_group", testGroup)
    }

    // 获取图片链接到本地

    private suspend fun toLocalWallpaper(src: WallContent?): WallpaperContent? {
        // A null slot yields null, so download() leaves it out of the list; any other src yields
        // an item, with a null imageUri when imageUrl is null or no file comes back.
        if (src == null) {
            return null
        }
        val context = getApplication<Application>()
        val file = src.imageUrl?.let { it.downloadFile(context) }
        return WallpaperContent(imageUri = file?.let { file -> Uri.fromFile(file) })
    }

    /**
     * With no imageUrl the state moves to 3, and neither state 9 nor the home-screen chain follows.
     */
    suspend fun applyWallpaperContent(wallContent: WallContent, type: Int?) {
        val url = wallContent.imageUrl ?: run {
            markError()
            return
        }
        setSolidWallpaper(url, type)
    }

    fun applyResource() {
        if (!wallPackContent.isValid()) {
            return
        }
        // state 8 marks an apply in progress
        if (_downloadState.value == 8) {
            return
        }

        _downloadState.value = 8
        val lockContent = wallPackContent.lockContent
        val wallContent = wallPackContent.wallContent

        viewModelScope.launch(exceptionHandler) {
            // FLAG_LOCK and FLAG_SYSTEM exist from API 24; with both slots present the lock image
            // goes first and setSolidWallpaper then chains to the home image.
            if (Build.VERSION.SDK_INT >= 24) {
                if (lockContent != null) {
                    applyWallpaperContent(lockContent, WallpaperManager.FLAG_LOCK)
                } else if (wallContent != null) {
                    applyWallpaperContent(wallContent, WallpaperManager.FLAG_SYSTEM)
                } else {
                    markError()
                }
            } else {
                // Below API 24 no target flag is passed, so one image is applied, the home slot or
                // else the lock slot, and no chain follows.
                wallContent?.let {
                    applyWallpaperContent(it, null)
                } ?: run {
                    lockContent?.let {
                        applyWallpaperContent(it, null)
                    } ?: markError()
                }
            }

            // Runs after whichever branch returned normally, including those ending in markError;
            // an exception during an apply skips it.
            RalveTraWallpaperLocalDataSource.unlockWallPackContent(wallPackContent)
        }
    }

    fun download() {
        if (!wallPackContent.isValid()) {
            return
        }
        _isLoading.value = true

        viewModelScope.launch {
            // Both downloads start before either await, so they run at the same time.
            val wallDeferred = async { toLocalWallpaper(wallPackContent.wallContent) }
            val lockDeferred = async { toLocalWallpaper(wallPackContent.lockContent) }

            val wallResult = wallDeferred.await()
            val lockResult = lockDeferred.await()

            val result = ArrayList<WallpaperContent>()
            // The lock item, flagged isLockWallpaper, always comes first; the list is empty only
            // when both slots were null.
            lockResult?.let {
                it.isLockWallpaper = true
                result.add(it)
            }
            wallResult?.let { result.add(it) }

            _isLoading.value = false

            if (result.isNotEmpty()) {
                _wallpaperList.value = result
            } else {
                _isEmpty.value = true
            }
        }
    }

    fun buildUnlockWallpaper(clickType: String?): RalveTraUnlockWallpaper {
        // Either value may still be null if nothing has been posted yet.
        val wallpaper = RalveTraUnlockWallpaper(_downloadState.getValue(), _wallpaperList.getValue())
        wallpaper.isSelect = (clickType == wallpaper.type)
        return wallpaper
    }

    /**
     * Only records tracking. It returns before changing any field when ralveTra or intent is
     * null.
     */
    fun launchUnlockPage(intent: Intent?, useNewFlow: Boolean, clickType: String) {
        val p = ralveTra ?: return
        if (intent == null) {
            return
        }
        this.useNewFlow = useNewFlow
        this.clickType = clickType
        val spec = RalveTraTrackSpecs.createRalveTraResTypeSpec(packType, p)
        // An item with no lock set is tracked as Lock.VIDEO.
        val applyLock = p.lock ?: Lock.VIDEO
        spec.applyLockInfo(applyLock)

        // 点击应用按钮
        RalveTraTrackSpecs.trackDetailPageApplyClick(intent, spec)
        if (useNewFlow) {
            addTrackParams(spec)
            RalveTraTrackSpecs.trackQuicksetApplyClick(intent, spec)
        } else {
            RalveTraTrackSpecs.trackSubpageApplyClick(intent, spec)
        }
    }

    /**
     * Records the detail-page unlock click, then the quickset or subpage event by useNewFlow; it
     * returns early when ralveTra or intent is null.
     */
    fun launchPage(intent: Intent?, useNewFlow: Boolean, clickType: String) {
        val p = ralveTra ?: return
        if (intent == null) {
            return
        }
        // Stored before tracking, so addTrackParams below sends this call's clickType.
        this.useNewFlow = useNewFlow
        this.clickType = clickType

        val spec = RalveTraTrackSpecs.createRalveTraResTypeSpec(packType, p)

        // 点击解锁按钮
        RalveTraTrackSpecs.trackDetailPageUnlockClick(intent, spec)
        if (useNewFlow) {
            addTrackParams(spec)
            RalveTraTrackSpecs.trackQuicksetUnlockClick(intent, spec)
        } else {
            RalveTraTrackSpecs.trackSubpageUnlockClick(intent, spec)
        }
    }

    suspend fun setSolidWallpaper(color: String, type: Int?) {
        // Download and apply run on the IO dispatcher; the LiveData writes below happen back on
        // the caller's context, which for applyResource is viewModelScope on the main thread, as
        // setValue requires.
        withContext(Dispatchers.IO) {
            val context = AppContextHolder.getInstance().context
            val file = color.downloadFile(context)
            file?.let {
                val ctx = AppContextHolder.getInstance().context
                WallpaperUtils.applyWallpaper(ctx, it, type)
            }
        }

        // After the lock screen, the home screen wallpaper is applied as well
        if (type != null && type == WallpaperManager.FLAG_LOCK) {
            val wallContent = wallPackContent.wallContent
            if (wallContent != null) {
                applyWallpaperContent(wallContent, WallpaperManager.FLAG_SYSTEM)
                return
            }
        }

        // The event carries the last type applied, or 0 when type was null below API 24.
        _downloadState.value = 9
        _solidColorResult.value = ConsumableEvent(type ?: 0)
    }

    val isDownloadComplete: Boolean
        get() = _downloadState.value == 2

    /** The system live-wallpaper picker came back without setting it: Apply shows again. */
    fun onResultCanceled() {
        markError()
    }

    private fun markError() {
        // Reached from the exception handler, applyWallpaperContent, applyResource and
        // onResultCanceled.
        _downloadState.value = 3
    }


}
