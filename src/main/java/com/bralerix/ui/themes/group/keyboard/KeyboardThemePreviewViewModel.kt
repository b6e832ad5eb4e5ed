/*
 * Holds the state of a keyboard theme preview screen: the pack item and its detail, LiveData for
 * the detail, a numeric status code and the post-apply preview state, plus tracking context.
 * checkApplyStatus derives statusCode from the theme manager, the disabled-theme list, any running
 * download and the pack lock. startDownload and uninstallPack then move the pack forward, by
 * starting the pack service or by applying the installed theme. The three launch methods record
 * click-tracking events for ralveTra and store pendingApply and clickType. keyboardDetail must be
 * set before the download, apply and status paths can act.
 */
package com.bralerix.ui.themes.group.keyboard

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import appcontext.AppContextHolder
import clipboard.PluginRegistry
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.common.ViewState
import com.bralerix.data.model.pack.KeyboardDetail
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.data.model.pack.RalveTraUnlockKeyboard
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.service.PackRenvaTroService
import app.downloader.DownloadTaskManager
import app.theme2.ThemeManager
import app.track.ResourceType
import app.track.RalveTraTrackSpecs
import app.track.applyLockInfo

class KeyboardThemePreviewViewModel : ViewModel() {
    /**
     * Posted to previewState after a theme is applied, with packName as the applied package.
     */
    data class ThemeApplyPreviewState(val packName: String?, val source: String? = "")

    /**
     * 预览的键盘皮肤包信息
     */
    var ralveTra: RalveTraItem? = null

    /**
     * 键盘皮肤包详情
     */
    var keyboardDetail: KeyboardDetail? = null

    /**
     * 是否应用键盘皮肤包
     */
    var pendingApply = false

    /** The pack theme's download progress (0-100; -1 when a broadcast carries none). */
    val progressData = MutableLiveData<Int>()

    /** The rewarded ad's state for this tab: 1 none, 2 waiting for it to load, 3 reward earned. */
    val adStatus = MutableLiveData<Int>()

    /** Whether the pack's keyboard theme is on the device (installed, 6, or applied, 9). */
    val isDownloaded: Boolean
        get() = statusCode.value == 6 || statusCode.value == 9

    /**
     * Nothing in this class sets it; createUnlockKeyboard reads the date of its latest value.
     */
    internal val detailState = MutableLiveData<ViewState<KeyboardDetail>>()

    fun getDetailStateLive(): LiveData<ViewState<KeyboardDetail>> {
        return detailState
    }

    /**
     * Values written here: 9 applied, 6 installed or disabled, 4 downloading, 3 lock type 0, 1 any
     * other lock or none. isUnlocked treats 2 as unlocked.
     */
    internal val statusCode = MutableLiveData<Int>()

    fun getStatusCodeLive(): LiveData<Int> {
        return statusCode
    }

    private val applyType = MutableLiveData<Int>()

    fun getApplyTypeLive(): LiveData<Int> {
        return applyType
    }

    private val previewState = MutableLiveData<ThemeApplyPreviewState>()

    fun getPreviewStateLive(): LiveData<ThemeApplyPreviewState> {
        return previewState
    }

    /**
     * 当前资源类型：键盘
     */
    val scene: ResourceType = ResourceType.KEYBOARD

    /**
     * 点击哪里跳转到预览页
     */
    var clickType = ""

    /**
     * 统计页码，默认为"manual"
     */
    var showType = "manual"

    /**
     * 测试组
     */
    var testGroup = ""

    /**
     * Called only on the pendingApply branch of the launch methods, after they store clickType, so
     * the extras carry that call's value.
     */
    fun putTrackExtras(spec: TrackSpec) {
        spec.putExtra("click_type", clickType)
        spec.putExtra("show_type", showType)
        spec.putExtra("test_group", testGroup)
    }

    /**
     * 获取当前应用键盘皮肤包解锁方式对象
     */
    fun createUnlockKeyboard(unlockType: String?): RalveTraUnlockKeyboard {
        // A missing detail state gives a null date. isSelect holds when unlockType equals the type
        // the new object reports, so a null unlockType selects it only if that type is null too.
        val status = statusCode.value
        val lastDetail = detailState.value
        val keyboard = RalveTraUnlockKeyboard(status, lastDetail?.date)
        keyboard.isSelect = unlockType == keyboard.type
        return keyboard
    }

    fun startDownload() {
        // Both the zip URL and the package name must be present, or nothing starts and statusCode
        // keeps its value; a missing name is passed as "". Status 4 matches what checkApplyStatus
        // reports while a task for the URL exists.
        val zipUrl = getKeyboardZipUrl()
        val pkgName = keyboardDetail?.pkgName
        if (zipUrl != null && pkgName != null) {
            val context = AppContextHolder.appContext().getContext()
            PackRenvaTroService.start(context, keyboardDetail?.name.orEmpty(), zipUrl, pkgName)
            statusCode.value = 4
        }
    }

    fun uninstallPack() {
        // Applies the downloaded pack theme. Does nothing without a detail, a package name or an
        // installed theme. previewState is posted only after applying, with the default source "".
        val detailItem = keyboardDetail ?: return
        val pkgName = detailItem.pkgName
        if (pkgName != null) {
            val theme = ThemeManager.Holder.INSTANCE.findTheme(pkgName)
            if (theme != null) {
                ThemeManager.Holder.INSTANCE.applyTheme(theme)
                previewState.value = ThemeApplyPreviewState(pkgName)
            }
        }
    }

    /**
     * 获取键盘皮肤包zip下载链接
     */
    fun getKeyboardZipUrl(): String? {
        return keyboardDetail?.zipUrl
    }

    /**
     * 获取当前键盘皮肤包解锁状态
     */
    fun isUnlocked(): Boolean {
        // Only 2 counts: free (3), installed (6) and applied (9) all return false.
        val status = statusCode.value
        return status == 2
    }

    /**
     * The first match wins, so a pack that is applied while its download task still exists reports
     * 9, not 4. The download lookup uses keyboardDetail's zip URL rather than the argument's, and
     * a null lock counts as type 1, giving 1.
     */
    fun checkApplyStatus(keyboard: KeyboardDetail) {
        if (ThemeManager.isApplied(keyboard.pkgName)) {
            statusCode.value = 9
            return
        }
        val disableThemes = PluginRegistry.getInstance().getDisabledThemes()
        val isDisabled = disableThemes.contains(keyboard.pkgName)
        val isInstalled = ThemeManager.canApply(keyboard.pkgName)
        if (isInstalled || isDisabled) {
            statusCode.value = 6
            return
        }
        val zipUrl = getKeyboardZipUrl()
        val downloadTask = DownloadTaskManager.findTask(zipUrl)
        if (downloadTask != null) {
            statusCode.value = 4
        } else if ((keyboard.lock?.type ?: 1) == 0) {
            // 锁类型为 0 时无需解锁
            statusCode.value = 3
        } else {
            statusCode.value = 1
        }
    }

    /**
     * Like the other launch methods, this returns silently without ralveTra. With a null intent
     * it records nothing and leaves pendingApply and clickType unchanged.
     */
    fun launchPreview(intent: Intent?, pendingApply: Boolean, clickType: String) {
        val packItem = this.ralveTra ?: return
        if (intent != null) {
            this.pendingApply = pendingApply
            this.clickType = clickType
            val spec = RalveTraTrackSpecs.createRalveTraResTypeSpec(scene, packItem)
            RalveTraTrackSpecs.trackDetailPageUnlockClick(intent, spec)
            if (pendingApply) {
                putTrackExtras(spec)
                RalveTraTrackSpecs.trackQuicksetUnlockClick(intent, spec)
            } else {
                RalveTraTrackSpecs.trackSubpageUnlockClick(intent, spec)
            }
        }
    }

    /**
     * The lock info is the pack's own lock, or VIDEO when it has none. pendingApply is stored
     * after the tracking calls here, unlike in launchPreview.
     */
    fun launchLockedPreview(intent: Intent?, pendingApply: Boolean, clickType: String) {
        val packItem = this.ralveTra ?: return
        if (intent != null) {
            this.clickType = clickType
            val spec = RalveTraTrackSpecs.createRalveTraResTypeSpec(scene, packItem)
            spec.applyLockInfo(packItem.lock ?: Lock.VIDEO)
            RalveTraTrackSpecs.trackDetailPageApplyClick(intent, spec)
            if (pendingApply) {
                putTrackExtras(spec)
                RalveTraTrackSpecs.trackQuicksetApplyClick(intent, spec)
            } else {
                RalveTraTrackSpecs.trackSubpageApplyClick(intent, spec)
            }
            this.pendingApply = pendingApply
        }
    }

    /**
     * Proceeds only when the lock type is 0, after a missing lock is replaced by Lock.VIDEO. With
     * a null intent or any other type, no field changes and nothing is tracked.
     */
    fun launchUnlockedPreview(intent: Intent?, pendingApply: Boolean, clickType: String) {
        val packItem = this.ralveTra ?: return
        val lock = packItem.lock ?: Lock.VIDEO
        if (intent != null && lock.type == 0) {
            this.pendingApply = pendingApply
            this.clickType = clickType
            val spec = RalveTraTrackSpecs.createRalveTraResTypeSpec(scene, packItem)
            spec.applyLockInfo(lock)
            RalveTraTrackSpecs.trackDetailPageUnlock(intent, spec)
            if (pendingApply) {
                putTrackExtras(spec)
                RalveTraTrackSpecs.trackQuicksetUnlock(intent, spec)
            } else {
                RalveTraTrackSpecs.trackSubpageUnlock(intent, spec)
            }
        }
    }
}
