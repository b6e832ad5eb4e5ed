/*
 * Turns a detail-page Intent into theme state, fetches the theme, derives an ApplyState, builds
 * tracking parameters and keeps a per-key "hot" number in a JSON file under filesDir. attach must
 * run first, because it fills pkgName, source, forVip, lock and rawZipUrl, which refreshState and
 * buildTrackSpec read later. refreshState does nothing until the fetched theme is set.
 * loadKeyboardHot reads the JSON file, and when no entry has the key it makes a random value and
 * has saveKeyboardItemExtra rewrite the file with that entry first.
 */
package theme.detail

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ad.FileChecks
import app.analytics.AppsFlyerReporter
import appcontext.AppContextHolder
import app.downloader.DownloadTaskManager
import app.event.EventParams
import app.json.GsonHolder
import app.tasks.PageStatusUtils
import app.theme2.ThemeManager
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import app.track.fillExtra
import app.track.getLockCategory
import app.track.getLockTypeName
import app.wallpaper.repository.ThemeRepository
import com.google.gson.reflect.TypeToken
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.zalrara.kikaguide.moduleBussiness.theme.model.Designer
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.model.app.Item
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.detail.model.KeyboardThemeExtra
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 主题详情页 ViewModel：解析页面输入、拉取主题详情、刷新应用状态、埋点上报，并维护本地热度数据。
 */
class ThemeDetailViewModel : ViewModel() {

    /**
     * Starts false and turns true when the key is blank or the fetch returns no theme.
     */
    private val mutableInvalid = MutableLiveData(false)
    val invalid: LiveData<Boolean> = mutableInvalid

    private val mutableTheme = MutableLiveData<Theme>()
    val theme: LiveData<Theme> = mutableTheme
    /**
     * lock and rawZipUrl are filled only after a successful fetch, so buildTrackSpec can run with
     * a null lock before then.
     */
    var lock: Lock? = null
        private set
    var rawZipUrl: String? = null
        private set
    var pkgName = ""
        private set
    var source = ""
        private set
    var forVip = false
        private set

    val mutableState = MutableLiveData<ApplyState>()
    val state: LiveData<ApplyState> = mutableState

    val mutableCost = MutableLiveData<Int>()
    val cost: LiveData<Int> = mutableCost

    val mutableAvailable = MutableLiveData<Boolean>()
    val available: LiveData<Boolean> = mutableAvailable
    val mutableFree = MutableLiveData<Boolean>()
    val free: LiveData<Boolean> = mutableFree
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    // 热度值
    private val mutableHot = MutableLiveData<Int>()
    val hot: LiveData<Int> = mutableHot

    /**
     * 基于 intent 解析页面输入（key/包名/来源/VIP），并按需拉取主题详情或刷新热度值。
     */
    fun attach(intent: Intent, pkgNull: Boolean, fromKeyboard: Int) {
        // Inputs are taken in priority order: a Theme extra, then an Item extra, then the plain
        // "key" and "package_name" strings.
        val item = intent.getParcelableExtra<Item>("key_item")
        val theme = intent.getSerializableExtra("key_theme") as Theme?
        source = intent.getStringExtra("key_source").orEmpty()
        val key: String
        if (theme != null) {
            key = theme.key.orEmpty()
            pkgName = theme.pkg_name.orEmpty()
        } else if (item != null) {
            key = item.key.orEmpty()
            pkgName = item.pkgName.orEmpty()
        } else {
            key = intent.getStringExtra("key").orEmpty()
            pkgName = intent.getStringExtra("package_name").orEmpty()
        }
        forVip = intent.getBooleanExtra("key_for_vip", false)
        val designer = intent.getParcelableExtra<Designer>("key_designer")

        // 快速路径：不拉取详情，仅按需刷新热度值
        val isResume = pkgNull
        // When pkgNull is true, nothing is fetched and the blank-key check is skipped; the hot
        // value is only loaded, under the fixed key "default_key", when fromKeyboard is 1.
        if (isResume) {
            if (fromKeyboard == 1) {
                viewModelScope.launch { loadKeyboardHot("default_key", "", true) }
            }
            return
        }
        if (key.isBlank()) {
            mutableInvalid.setValue(true)
            return
        }
        // 联网拉取详情
        viewModelScope.launch {
            // 拉取详情前显示 loading
            mutableLoading.setValue(true)
            // Suspends on the fetch; a null result or null theme marks the page invalid, and
            // loading is still reset at the end.
            val res = ThemeRepository.fetchTheme(key)
            val theme = res?.theme
            val lock = res?.lock
            if (theme == null) {
                mutableInvalid.setValue(true)
            } else {
                rawZipUrl = theme.android_raw_zip_url
                // forVip can only force vip to true; false keeps the fetched flag.
                if (forVip) {
                    theme.vip = true
                }
                // Replaces the package name taken from the intent, and may become empty if the
                // fetched theme has no pkg_name.
                pkgName = theme.pkg_name.orEmpty()
                // Set before mutableTheme.setValue, which notifies observers at once, so an
                // observer calling refreshState or buildTrackSpec already sees the new lock.
                this@ThemeDetailViewModel.lock = lock
                mutableTheme.setValue(theme)
                // 装载完成后刷新应用状态
                refreshState()
                // 回写 item 的名称与包名
                item?.name = theme.name
                item?.pkgName = theme.pkg_name
            }
            // 刷新热度值
            if (fromKeyboard == 1) loadKeyboardHot(key, pkgName, false)
            mutableLoading.setValue(false)
        }
    }

    /**
     * 应用状态刷新。覆盖：已应用/可应用/下载/下载中/解锁/免费。
     */
    fun refreshState() {
        // Precedence is applied, then can apply, then needs download, then lock. Example: not
        // applied, not applicable, no download needed and lock type 2 gives REWARD_UNLOCK.
        if (mutableTheme.value == null) return
        // 已应用
        if (ThemeManager.isApplied(pkgName)) {
            mutableState.setValue(ApplyState.APPLIED)
        } else if (ThemeManager.canApply(pkgName)) {
            // 可应用
            mutableState.setValue(ApplyState.APPLY)
        } else {
            // 需下载
            if (DownloadTaskManager.needsDownload(pkgName)) {
                // 正在下载
                if (DownloadTaskManager.findTask(rawZipUrl) != null) {
                    // The running task is matched by rawZipUrl, not by package name.
                    mutableState.setValue(ApplyState.DOWNLOADING)
                } else {
                    mutableState.setValue(ApplyState.DOWNLOAD)
                }
            } else {
                // Both a null lock and lock type 0 end as FREE.
                if (lock != null && lock!!.type != 0) {
                    // 解锁
                    mutableState.setValue(ApplyState.REWARD_UNLOCK)
                } else {
                    // 免费
                    mutableState.setValue(ApplyState.FREE)
                }
            }
        }
    }

    /**
     * 详情页埋点规格。
     */
    fun buildTrackSpec(intent: Intent): TrackSpec {
        val spec = TrackSpec()
        val currentTheme = mutableTheme.value
        // A "page_name" extra wins over source, which is empty when the intent had no
        // "key_source".
        spec.pageName = intent.getStringExtra("page_name") ?: source
        spec.type = "keyboard"
        // "0" stands in for title and key while the theme is not loaded.
        spec.title = currentTheme?.name ?: "0"
        spec.key = currentTheme?.key ?: "0"
        spec.unlockList = lock.getLockTypeName()
        spec.unlockType = lock.getLockCategory()
        // Only lock type 1 sets costCnt; other types leave the TrackSpec default.
        if (lock?.type == 1) {
            spec.costCnt = 1
        }
        spec.target = "0"
        return spec
    }

    /**
     * 详情页埋点上报。
     */
    fun trackDetailEvent(intent: Intent?, eventType: String?) {
        // A null intent drops the event without logging.
        if (intent == null) return
        val spec = buildTrackSpec(intent)
        val params = App.getContext().buildInstalledExtra()
        params.fillExtra(spec)
        TrackEventLogger.logEvent("rs_detail_page", eventType.orEmpty(), params)
        // Only the "show" and "unlock_click" events are also sent to AppsFlyer, with the same
        // bundle.
        if ("show" == eventType || "unlock_click" == eventType) {
            AppsFlyerReporter.reportDetailPageEvent(eventType, params.bundle)
        }
    }

    /**
     * 解锁弹窗埋点上报。
     */
    fun trackUnlockPopup(intent: Intent?, action: String) {
        // Same spec and params as the detail event, logged under the popup event name, with no
        // AppsFlyer report.
        if (intent == null) return
        val spec = buildTrackSpec(intent)
        val params = App.getContext().buildInstalledExtra()
        params.fillExtra(spec)
        TrackEventLogger.logEvent("rs_unlock_popup", action, params)
    }

    /**
     * 应用页埋点参数。
     */
    fun createApplyEvent(): EventParams {
        // Uses fixed values that do not depend on the loaded theme or lock.
        val spec = TrackSpec()
        spec.pageName = "main_apply"
        spec.type = "keyboard"
        spec.title = "main_theme"
        val params = App.getContext().buildInstalledExtra()
        params.fillExtra(spec)
        return params
    }

    /**
     * 读取本地热度值；本地没有时生成随机热度值并写入本地。
     */
    private suspend fun loadKeyboardHot(key: String, name: String, useDefault: Boolean) {
        val context = AppContextHolder.getInstance().getContext()
        val listType = object : TypeToken<List<KeyboardThemeExtra>?>() {}.type
        var extraList: List<KeyboardThemeExtra?>? = withContext(Dispatchers.IO) {
            try {
                val file = File(context.filesDir, "keyboard_theme_extra.json")
                FileChecks.ensureFile(file)
                val json = file.readText()
                // An empty file gives an empty list, and any read or parse error also gives an
                // empty list, so a broken file counts as having no data.
                if (json.isEmpty()) return@withContext emptyList<KeyboardThemeExtra>()
                GsonHolder.gson.fromJson<List<KeyboardThemeExtra>>(json, listType)
            } catch (e: Throwable) {
                e.printStackTrace()
                emptyList<KeyboardThemeExtra>()
            }
        }
        // Takes the first entry with the key; saving puts the newest entry first, so it is the one
        // found.
        var target = extraList?.firstOrNull { it?.key == key }
        val existing: KeyboardThemeExtra? = target
        // A stored value is reused as is, and nothing is written.
        if (existing != null) {
            PageStatusUtils.postValue(existing.hot, mutableHot)
            return
        }

        // The name field holds this app's package name on the fast path and the given name
        // otherwise; nextInt excludes its upper bound, so hot falls in 1000..99998.
        if (useDefault) {
            // 快速路径使用当前应用包名
            target = KeyboardThemeExtra(
                key,
                context.packageName,
                kotlin.random.Random.nextInt(1000, 99999),
                "",
            )
            // The hot value is published before the file write finishes.
            mutableHot.setValue(target.hot)
            saveKeyboardItemExtra(context, target)
        } else {
            target = KeyboardThemeExtra(
                key,
                name,
                kotlin.random.Random.nextInt(1000, 99999),
                "",
            )
            mutableHot.setValue(target.hot)
            saveKeyboardItemExtra(context, target)
        }
    }

    /**
     * 将热度数据写到本地列表首位（同 key 的旧数据先移除）。
     */
    private suspend fun saveKeyboardItemExtra(context: Context, target: KeyboardThemeExtra): Boolean {
        // Reads the file again instead of taking the caller's list, so the write starts from the
        // file's current content.
        val listType = object : TypeToken<List<KeyboardThemeExtra?>?>() {}.type
        var extraList: List<KeyboardThemeExtra?>? = withContext(Dispatchers.IO) {
            try {
                val file = File(context.filesDir, "keyboard_theme_extra.json")
                FileChecks.ensureFile(file)
                val json = file.readText()
                if (json.isEmpty()) return@withContext emptyList<KeyboardThemeExtra>()
                GsonHolder.gson.fromJson<List<KeyboardThemeExtra>>(json, listType)
            } catch (e: Throwable) {
                e.printStackTrace()
                emptyList<KeyboardThemeExtra>()
            }
        }
        return withContext(Dispatchers.IO) {
            try {
                val list: ArrayList<KeyboardThemeExtra?> = ArrayList<KeyboardThemeExtra?>()
                // Copies into a mutable list because the parsed list may be read-only.
                if (!extraList.isNullOrEmpty()) list.addAll(extraList!!)
                // Drops old entries with the same key, which keeps at most one per key. Example:
                // [A, B] saving a new B gives [B', A].
                list.removeAll { themeExtra: KeyboardThemeExtra? -> themeExtra?.key == target.key }
                list.add(0, target)
                val json = GsonHolder.gson.toJson(list)
                val file = File(context.filesDir, "keyboard_theme_extra.json")
                FileChecks.ensureFile(file)
                // Overwrites the whole file; any failure prints the stack trace and returns false,
                // while the hot value already shown stays as it is.
                file.writeText(json)
                true
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        }
    }
}
