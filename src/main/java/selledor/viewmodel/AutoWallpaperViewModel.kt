/*
 * Holds the state of an auto-change wallpaper detail screen for LoadWallpaperCoroutine to fill and
 * the UI to observe: the wallpaper, its child image items, flags, counts and the timing setting.
 * Each *LiveData getter returns the same object as its field. The counts, the stored content and
 * the apply report all derive from the selection flags of childItems, and the tracking reports use
 * the spec from buildTrackSpec.
 */
package selledor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.ConsumableEvent
import app.selledor.local.SelleDorStorage
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.bralerix.selledor.data.SelleDorContent
import com.bralerix.selledor.data.SelleDorUserSetting
import app.track.TrackReporter
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.selledor.data.SelleDorSetting
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.isFree
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.plugin.track.TrackSpec

class AutoWallpaperViewModel : ViewModel() {

    val wallpaper = MutableLiveData<Wallpaper?>()
    val childItems = MutableLiveData<List<SelleDorChildItem>>()
    val childItemsLiveData: MutableLiveData<List<SelleDorChildItem>> get() = childItems

    val loading = MutableLiveData<Boolean>()
    val loadingLiveData: MutableLiveData<Boolean> get() = loading

    val failed = MutableLiveData<Boolean>()
    val failedLiveData: MutableLiveData<Boolean> get() = failed

    val selectedCount = MutableLiveData<Int>()
    val selectedCountLiveData: MutableLiveData<Int> get() = selectedCount

    val unlockedCount = MutableLiveData<Int>()
    val unlockedCountLiveData: MutableLiveData<Int> get() = unlockedCount

    val unlockCheck = MutableLiveData<ConsumableEvent<Boolean>>()
    val unlockCheckLiveData: MutableLiveData<ConsumableEvent<Boolean>> get() = unlockCheck

    val adCheck = MutableLiveData<ConsumableEvent<Boolean>>()
    val adCheckLiveData: MutableLiveData<ConsumableEvent<Boolean>> get() = adCheck

    var selectedItem: SelleDorChildItem? = null
    /**
     * Replaced by each non-null click type passed to trackUnlock and reused by later unlock
     * reports.
     */
    var source = "preview"
    var pageName = ""
    var wallpaperKey = ""
    var setting = SelleDorSetting()

    fun buildTrackSpec(): TrackSpec {
        val spec = TrackSpec()
        spec.pageName = pageName
        spec.type = "wallpaper"
        spec.title = wallpaper.value?.title ?: ""
        spec.key = wallpaper.value?.key ?: ""
        val w = wallpaper.value
        // With no wallpaper, isFree is not true, so the spec says ad.
        if (w?.isFree() == true) spec.putExtra("unlock_list", "free")
        else spec.putExtra("unlock_list", "ad")
        spec.putExtra("rs_type", "Auto Wall")
        return spec
    }

    fun settingsKey(): String {
        // E.g. phone unlock on, double tap off, interval 1h and specific x give on_off_1h_x.
        return "${if (setting.phoneUnlockEnable) "on" else "off"}_${if (!setting.doubleTapEnable) "off" else "on"}_${setting.intervalName}_${setting.specificName}"
    }

    fun updateCounts() {
        // Nothing changes while childItems is null. A selected locked item counts as selected but
        // not as unlocked.
        val list = childItems.value ?: return
        var selectCount = 0
        var unlocked = 0

        list.forEach {
            if (it.isSelect) selectCount++
        }

        list.forEach {
            if (!it.isLocked()) unlocked++
        }

        selectedCount.value = selectCount
        unlockedCount.value = unlocked
    }

    /** The setting the apply sheet stores: the chosen timing and the chosen pictures; null with none chosen. */
    fun createUserSetting(): SelleDorUserSetting? {
        // Null while the wallpaper is not loaded.
        val w = wallpaper.value ?: return null
        // Only selected items that are not locked are stored, together with a copy of setting.
        val chosen = childItems.value?.filter { it.isSelect && !it.isLocked() }.orEmpty()
        if (chosen.isEmpty()) return null
        return SelleDorUserSetting(setting.copy(), SelleDorContent(w.key, w.title, w.thumbUrl, chosen.toMutableList()))
    }

    /** Keeps the applied pictures among the stored auto-change contents (the Mine page lists them). */
    fun writeFirstContent2Storage() {
        // Saves nothing when createUserSetting returns null; the save runs in viewModelScope.
        val content = createUserSetting()?.wallContent ?: return
        viewModelScope.launch { SelleDorStorage.saveWall(content) }
    }

    fun trackApply() {
        var selectCount = 0
        // Counts every selected item, locked ones too, unlike createUserSetting.
        childItems.value?.forEach {
            if (it.isSelect) selectCount++
        }

        val spec = buildTrackSpec()
        spec.putExtra("cnt", selectCount.toString())
        TrackReporter.report("rs_detail_page", "apply_click", spec)
    }

    fun trackUnlock(clickType: String?) {
        // A null click type keeps the previous source.
        clickType?.let { source = it }
        val spec = buildTrackSpec()
        spec.putExtra("click_type", source)
        TrackReporter.report("rs_detail_page", "unlock_click", spec)
    }
}
