package selledor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.Event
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

    val unlockCheck = MutableLiveData<Event<Boolean>>()
    val unlockCheckLiveData: MutableLiveData<Event<Boolean>> get() = unlockCheck

    val adCheck = MutableLiveData<Event<Boolean>>()
    val adCheckLiveData: MutableLiveData<Event<Boolean>> get() = adCheck

    var selectedItem: SelleDorChildItem? = null
    var source = "preview"
    var pageName = ""
    var wallpaperKey = ""
    var setting = SelleDorSetting()

    fun buildTrackSpec(): TrackSpec {
        val spec = TrackSpec()
        spec.setPageName(pageName)
        spec.setType("wallpaper")
        // Title and key fall back to "" while no wallpaper has been loaded.
        spec.setTitle(wallpaper.d()?.title ?: "")
        spec.setKey(wallpaper.d()?.key ?: "")
        val w = wallpaper.d()
        // Anything that is not free is reported as "ad".
        if (w.isFree()) spec.putExtra("unlock_list", "free")
        else spec.putExtra("unlock_list", "ad")
        spec.putExtra("rs_type", "Auto Wall")
        return spec
    }

    fun settingsKey(): String {
        // Example: phone unlock on, double tap off, intervalName "1h", specificName "x" gives
        // "on_off_1h_x".
        return "${if (setting.phoneUnlockEnable) "on" else "off"}_${if (!setting.doubleTapEnable) "off" else "on"}_${setting.intervalName}_${setting.specificName}"
    }

    /**
     * Does nothing until childItems has a value. The unlocked count covers every item that is not
     * locked, selected or not.
     */
    fun updateCounts() {
        val list = childItems.d() ?: return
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

    fun trackApply() {
        var selectCount = 0
        // With no child items yet, "cnt" is reported as "0".
        childItems.d()?.forEach {
            if (it.isSelect) selectCount++
        }

        val spec = buildTrackSpec()
        spec.putExtra("cnt", selectCount.toString())
        TrackReporter.report("rs_detail_page", "apply_click", spec)
    }

    fun trackUnlock(clickType: String?) {
        // A non-null click type replaces source and is kept for later reports. Null leaves the
        // previous source, which starts as "preview".
        clickType?.let { source = it }
        val spec = buildTrackSpec()
        spec.putExtra("click_type", source)
        TrackReporter.report("rs_detail_page", "unlock_click", spec)
    }
}
