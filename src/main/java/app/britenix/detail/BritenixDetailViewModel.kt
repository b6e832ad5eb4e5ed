/*
 * Holds the state of one item's detail page as LiveData and runs the page's actions. fetchDetail
 * loads the item and its saved profile together, copies the saved unlock flag onto the item and
 * posts a page status. The unlock and apply buttons go through isUnlocked, which either reports
 * the item as unlocked, starts the timed download that saves a free item, or posts the lock type
 * so the page can unlock it. Every tracked event is tagged with fields built from the current
 * item, pageName and pageType.
 */
package app.britenix.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AppsFlyerReporter
import app.jalvovio.BritenixRepository
import app.tasks.PageStatusUtils
import app.ui.util.ShareUtils
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import app.track.fillExtra
import app.track.getLockCategory
import app.track.getLockTypeName
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.britenix.list.BritenixViewItem
import event.EventMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.db.source.BritenixSaveUnlocked

class BritenixDetailViewModel : ViewModel() {

    /**
     * Internal rather than private so the refreshItemUnlockStatus extension can repost the item.
     * fetchDetail sets it to null until loading ends.
     */
    internal val _itemData = MutableLiveData<BritenixViewItem>()
    private val _unlockedData = MutableLiveData<Boolean>()
    private val _errorData = MutableLiveData<Boolean>()
    /**
     * Holds the page status from getDetailStatus (3, 1 or 4). It is 0 after a reset, 2 while
     * startDownload runs and 3 once the item is saved.
     */
    internal val _downloadProgressData = MutableLiveData<Int>()
    private val _unlockType = MutableLiveData<Int>()
    private val _downloadStep = MutableLiveData<Int>()
    private val _loadingData = MutableLiveData<Boolean>()

    var pageType = ""
    var pageName = "customize_page_textart"
    /**
     * Set only when fetchDetail gets a non-null key; refreshItemUnlockStatus does nothing while it
     * is empty.
     */
    var detailKey = ""

    val item: LiveData<BritenixViewItem> = _itemData
    val unlocked: LiveData<Boolean> = _unlockedData
    val error: LiveData<Boolean> = _errorData
    val downloadProgress: LiveData<Int> = _downloadProgressData
    val unlockType: LiveData<Int> = _unlockType
    val downloadStep: LiveData<Int> = _downloadStep
    val loading: LiveData<Boolean> = _loadingData

    fun setPageInfo(type: String, name: String?) {
        pageType = type
        if (!name.isNullOrEmpty()) { // 如果传入了有效的 pageName 参数，直接使用；否则继续使用现有逻辑设置默认值
            pageName = name
        }
    }

    /**
     * All page state is reset before the key is checked, so a null key leaves no item, progress 0
     * and unlocked true, and logs no show event.
     */
    fun fetchDetail(key: String?, type: Int) {
        validateType(type)
        _itemData.value = null
        _downloadProgressData.value = 0
        _unlockedData.value = true
        _errorData.value = false
        key ?: return
        detailKey = key
        // The item and its saved profile are requested at once and awaited together, so the slower
        // request sets the wait.
        viewModelScope.launch {
            val contentTask = async { BritenixRepository.getBritenixItem(key, type) }

            val profileTask = async { BritenixRepository.fetchBritenixProfile(key) }

            val existingItem = contentTask.await()
            val status = profileTask.await()
            _unlockedData.value = false
            if (existingItem == null) {
                _errorData.value = true
            } else {
                // With no saved profile, the item keeps its own unlocked flag.
                if (status != null) {
                    existingItem.unlocked = status.unlocked
                }
                _itemData.value = existingItem
                // Posted after the merge, so a saved profile marked unlocked yields status 3.
                PageStatusUtils.postValue(getDetailStatus(), _downloadProgressData)
            }
            trackEvent("show")
        }
    }

    /** The unlock button: the page asks for its unlock by the item's lock type. */
    fun unlock() = postUnlockType()

    /** The download button of a free item: it is saved as unlocked. */
    fun download() = startDownload()

    /** Marks the page's enter ad as wanted; the page shows it once loaded. */
    fun loadingAd(type: Int) {
        validateType(type)
        _loadingData.value = true
    }

    /** Shares the item's texts. */
    fun share(activity: android.app.Activity) {
        val item = _itemData.value ?: return
        ShareUtils.shareText(activity, item.content.joinToString("\n") { it.content ?: "" })
        trackEvent("share")
    }

    /**
     * The pack page's unlock/apply button: true when the pack is unlocked (the page applies it); else a free
     * pack is saved to the keyboard and a locked one asks for its unlock.
     */
    fun isUnlocked(type: Int): Boolean {
        validateType(type)
        // No item counts as locked. For example, lock type 0 and not unlocked starts the download
        // and returns false, while lock type 1 posts 1 to unlockType and returns false.
        val unlocked = _itemData.value?.unlocked == true
        if (!unlocked) {
            if (isFree()) startDownload() else postUnlockType()
        }
        return unlocked
    }

    fun postUnlockType() {
        _unlockType.value = _itemData.value?.lock?.type ?: Lock.DEFAULT.type
    }

    /**
     * The checks run in order: unlocked gives 3 even when the lock type is 1, lock type 1 gives 1,
     * and anything else, or no item, gives 4.
     */
    fun getDetailStatus(): Int {

        val targetItem = _itemData.value
        return when {
            targetItem?.unlocked == true -> {
                3
            }
            targetItem?.lock?.type == 1 -> {
                1
            }
            else -> {
                4
            }
        }
    }

    fun startDownload() {
        viewModelScope.launch {
            _downloadProgressData.value = 2
            // There are 21 steps of 50 to 100 ms each, so the animation runs about 1 to 2 seconds
            // before the item is saved.
            for (i in 0..100 step 5) {
                _downloadStep.value = i
                delay((50..100).random().toLong())
            }
            // The item is read after the animation; if it is gone by then, nothing is saved and
            // progress stays at 2.
            val targetItem = _itemData.value?:return@launch
            var profile = targetItem.profile
            // Both the profile and the item are marked, so the saved record and the shown item
            // agree.
            profile.unlocked = true
            targetItem.unlocked = true
            val kbGroup = targetItem.kbGroup
            // The save runs on the IO dispatcher; the progress update and events after it run back
            // on viewModelScope's main dispatcher once it returns.
            withContext(Dispatchers.IO) {
                BritenixSaveUnlocked(profile, kbGroup)
            }
            _downloadProgressData.value = 3
            // Event codes 48 (with the item) and 49 (with its type) tell event-bus subscribers
            // that the item was saved.
            EventBus.getDefault().post(EventMsg(48, targetItem))
            EventBus.getDefault().post(EventMsg(49, +targetItem.britenixType))
        }
    }

    fun validateType(type: Int) {
        when (type) {
            1 -> {
            }

            2 -> {
            }

            else -> {

            }
        }
    }

    /**
     * No item or no lock counts as lock type 1, so only an item whose lock type is 0 is free.
     */
    fun isFree(): Boolean {
        val lock = _itemData.value?.lock

        val type = if (_itemData.value != null && lock != null) lock.type else 1
        return type == 0
    }

    /**
     * Every key is logged under rs_detail_page; only show and unlock_click also go to AppsFlyer,
     * with the same extras.
     */
    fun trackEvent(key: String) {
        val spec = buildTrackSpec()
        val extra = App.getContext().buildInstalledExtra()
        extra.fillExtra(spec)
        TrackEventLogger.logEvent("rs_detail_page", key, extra);

        if (key == "show" || key == "unlock_click") {
            AppsFlyerReporter.reportDetailPageEvent(key, extra.bundle)
        }
    }

    fun trackUnlockPopup(action: String) {
        val spec = buildTrackSpec()
        val extra = App.getContext().buildInstalledExtra()
        extra.fillExtra(spec)
        TrackEventLogger.logEvent("rs_unlock_popup", action, extra);
    }

    fun trackApply() {
        trackEvent("apply")
    }

    fun trackUnlockClick() {
        trackEvent("unlock_click")
    }
    fun trackUnlockPopupShow() {
        trackUnlockPopup("show")
    }
    fun trackUnlock() {
        trackEvent("unlock")
    }
    /**
     * Title and key default to "0" when no item is loaded. costCnt is set to 1 only for lock type
     * 1; otherwise it keeps TrackSpec's own value.
     */
    fun buildTrackSpec(): TrackSpec {
        val spec = TrackSpec()
        val current = _itemData.value
        spec.pageName = pageName
        // Any other britenixType, or no item, yields an empty type.
        spec.type = when (current?.britenixType) {
            2 -> "textart"
            3 -> "quote"
            1 -> "britenix"
            else -> ""
        }
        spec.title = current?.title ?: "0"
        spec.key = current?.key ?: "0"
        spec.unlockList = current?.lock.getLockTypeName()
        spec.unlockType = current?.lock.getLockCategory()
        if (current?.lock?.type == 1) {
            spec.costCnt = 1
        }
        spec.target ="0"
        spec.putExtra("page_type", pageType)
        return spec
    }
}
