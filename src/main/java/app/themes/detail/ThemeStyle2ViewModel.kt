/*
 * Drives a theme detail screen. fetchTheme loads the chosen theme and the full theme list at the
 * same time, publishes a related-items list that may hold a native ad, stores the theme's lock,
 * zip URL and package name, and then derives the button state. Callers set themeKey, and
 * optionally vipRequired and source, before fetching. updateButtonState reads the fields that
 * fetchTheme fills. reportDownloadResult logs a tracking event built from the current themeData
 * value.
 */
package app.themes.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.base.BaseBannerAd
import app.downloader.DownloadTaskManager
import app.theme2.ThemeManager
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import app.wallpaper.repository.ThemeRepository
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.data.model.keyboard.WrapperTheme
import com.bralerix.plugin.manager.App
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import theme.detail.ApplyState
import unlock.DetailNa

class ThemeStyle2ViewModel : ViewModel() {
    private val _errorData = MutableLiveData<Boolean>(false)
    val errorData: LiveData<Boolean> = _errorData

    private val _themeData = MutableLiveData<Theme>()
    val themeData: LiveData<Theme> = _themeData

    /**
     * Must be non-blank before fetchTheme; a blank key sets errorData to true and sends no
     * request.
     */
    var themeKey: String = ""

    var source: String = ""

    var lock: Lock? = null

    var rawZipUrl: String? = null

    private val _buttonState = MutableLiveData<ApplyState>()
    val buttonState: LiveData<ApplyState> = _buttonState

    val progressLiveData = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressLiveData

    val loadingLiveData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingLiveData

    val noAdLiveData = MutableLiveData<Boolean>()
    val noAd: LiveData<Boolean> = noAdLiveData

    private val _fetching = MutableLiveData<Boolean>()
    val fetching: LiveData<Boolean> = _fetching

    val itemsLiveData = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = itemsLiveData

    private val _apply = MutableLiveData<Boolean>()
    val apply: LiveData<Boolean> = _apply

    var themePkgName: String = ""

    /**
     * When set before fetchTheme, the fetched theme's vip flag is forced to true.
     */
    var vipRequired = false

    /**
     * When true, reportDownloadResult adds cost_cnt=1 to the event.
     */
    var showCostParam = false

    var costCounted = false

    /**
     * Lists shorter than 3 get the ad appended; longer lists get it at index 2, so it is the third
     * item. For example, four themes become theme, theme, ad, theme, theme.
     */
    fun addNativeAds(targetItems: MutableList<Item>, ad: BaseBannerAd) {
        if (targetItems.isEmpty()) {
            targetItems.add(NativeAdItem(ad))
        } else if (targetItems.size < 3) {
            targetItems.add(NativeAdItem(ad))
        } else {
            targetItems.add(2, NativeAdItem(ad))
        }
    }

    fun fetchTheme() {
        if (themeKey.isBlank()) {
            _errorData.value = true
            return
        }
        // The key is read once here, so a later change to themeKey does not change the request
        // already running.
        val key = themeKey
        viewModelScope.launch {
            _fetching.value = true
            // Both requests start before either is awaited, so they run concurrently; a null
            // wrapper and a null theme are both treated as an error.
            val task1 = async { ThemeRepository.fetchTheme(key) }
            val task2 = async { ThemeRepository.getThemeList() }
            val wrapperTheme = task1.await()
            val allThemes = task2.await()
            val theme = wrapperTheme?.theme
            val themeLock = wrapperTheme?.lock
            if (theme == null) {
                _errorData.value = true
            } else {
                var relatedItems =
                    allThemes.filter { it.key != theme.key }.map { ThemePageItem(it) }
                val relatedSize = relatedItems.size
                // 总数需为偶数，或 < 3
                if (relatedSize >= 3 && relatedSize % 2 != 0) {
                    // Drops the last item when the count is odd: 5 related themes become 4, 2
                    // stays 2, and 3 becomes 2.
                    relatedItems = relatedItems.take(relatedSize - 1)
                }
                val mutableRelatedItems = ArrayList<Item>(relatedItems)

                val ad = DetailNa.getLoadedAd()
                // apply becomes true only when no ad is loaded; when an ad is inserted, apply is
                // left unchanged.
                if (ad == null) {
                    _apply.value = true
                } else {
                    addNativeAds(mutableRelatedItems, ad)
                }
                itemsLiveData.value = mutableRelatedItems
                // These fields must be set before updateButtonState runs, because it reads lock,
                // rawZipUrl and themePkgName.
                lock = themeLock
                rawZipUrl = theme.android_raw_zip_url
                if (vipRequired) {
                    theme.vip = true
                }
                themePkgName = theme.pkg_name.orEmpty()
                _themeData.value = theme

                updateButtonState()
            }

            // Reached on both the success path and the missing-theme path.
            _fetching.value = false
        }
    }

    fun reportDownloadResult(success: Boolean) {
        val context = App.getContext()
        val extra = context.buildInstalledExtra()
        val theme = themeData.value
        extra.put("key", theme?.pkg_name.orEmpty())
        extra.put("name", theme?.name.orEmpty())
        extra.put("source", source)
        if (success) {
            // A successful download is logged as "0" and a failed one as "1".
            extra.put("success", "0")
        } else {
            extra.put("success", "1")
        }
        if (showCostParam) {
            extra.put("cost_cnt", "1")
        }
        TrackEventLogger.logEvent("rs_detail_page", "download_success", extra)
    }

    /**
     * Checks run in priority order: applied, then applicable, then needs download, then locked. A
     * download shows DOWNLOADING only while a task for rawZipUrl exists.
     */
    fun updateButtonState() {
        if (ThemeManager.isApplied(themePkgName)) {
            _buttonState.value = ApplyState.APPLIED
        } else {
            if (ThemeManager.canApply(themePkgName)) {
                _buttonState.value = ApplyState.APPLY
            } else {
                if (DownloadTaskManager.needsDownload(themePkgName)) {
                    val task = DownloadTaskManager.findTask(rawZipUrl)
                    if (task != null) {
                        _buttonState.value = ApplyState.DOWNLOADING
                    } else {
                        _buttonState.value = ApplyState.DOWNLOAD
                    }
                } else {
                    val currentLock = lock
                    // A null lock or a lock type of 0 gives FREE; any other type gives
                    // REWARD_UNLOCK.
                    if (currentLock != null && currentLock.type != 0) {
                        _buttonState.value = ApplyState.REWARD_UNLOCK
                    } else {
                        _buttonState.value = ApplyState.FREE
                    }
                }
            }
        }
    }
}
