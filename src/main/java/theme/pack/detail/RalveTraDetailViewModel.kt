/*
 * Holds the state of a detail page for one RalveTra item: it downloads the item's images in
 * parallel, tracks which resource types are unlocked and applied, and reports popup analytics. The
 * page sets ralveTra and selectedType and fills unlockStates, then calls download. markUnlockState
 * flips entries, prepareApplyStates copies the types into applyStates and raises applying, and
 * each markApplied updates progress until every type is applied. One-shot signals are wrapped in
 * ConsumableEvent, while loading, applying, progress, currentRes and fontColor hold current values
 * set on the main thread.
 */
package theme.pack.detail

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.track.ResourceType
import app.track.RalveTraTrackSpecs
import app.track.TrackReporter
import app.track.setPageNameFromIntent
import app.tryout.ui.loadRalveTraZalleRioBackground
import app.util2.ConsumableEvent
import app.wallpaper.download.downloadFile
import com.android.billingclient.api.o0_2
import com.bralerix.data.model.pack.RalveTraApplyState
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.data.model.pack.RalveTraUnlockState
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigHelper

class RalveTraDetailViewModel : ViewModel() {
    private val tag = "RalveTraDetailViewModel"

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = mutableLoading

    private val mutableDownloadDone = MutableLiveData<ConsumableEvent<Unit>>()
    val downloadDone: MutableLiveData<ConsumableEvent<Unit>> = mutableDownloadDone

    private val mutableSelectedRes = MutableLiveData<ConsumableEvent<ResourceType>>()
    val selectedRes: MutableLiveData<ConsumableEvent<ResourceType>> = mutableSelectedRes

    private val mutableCurrentRes = MutableLiveData<ResourceType>()
    val currentRes: MutableLiveData<ResourceType> = mutableCurrentRes

    private val mutableError = MutableLiveData<ConsumableEvent<Unit>>()
    val error: MutableLiveData<ConsumableEvent<Unit>> = mutableError

    private val mutableApplying = MutableLiveData<Boolean>()
    val applying: MutableLiveData<Boolean> = mutableApplying

    private val mutableAllApplied = MutableLiveData<ConsumableEvent<Boolean>>()
    val allApplied: MutableLiveData<ConsumableEvent<Boolean>> = mutableAllApplied

    private val mutableProgress = MutableLiveData<Int>()
    val progress: MutableLiveData<Int> = mutableProgress

    /**
     * Filled by the page; findUnlockType reads it, markUnlockState mutates it, and
     * prepareApplyStates copies its types.
     */
    val unlockStates = arrayListOf<RalveTraUnlockState>()

    /**
     * One entry per unlock type, rebuilt by prepareApplyStates and marked by markApplied.
     */
    internal val applyStates = arrayListOf<RalveTraApplyState>()

    private val mutableFontColor = MutableLiveData<Int>()
    val fontColor: MutableLiveData<Int> = mutableFontColor

    /**
     * Read once at construction and sent with both popup show events.
     */
    val testGroup: String = RemoteConfigHelper.getString("supertheme_native_test")

    internal var isInitial = true
    internal var isDownloading = false
    internal var isApplying = false

    var showType: String = "manual"

    /** Whether an unlock waits for the rewarded ad to load (the page shows it once loaded). */
    var isWaitingAd = false

    /** Set while the page moves to another tab by itself (to the next locked type), not by the user. */
    var isAutoSwitching = false
    var ralveTra: RalveTraItem? = null
    var selectedType: String? = null

    /**
     * Installed only on download's coroutine, so an exception from any async child propagates to
     * the parent launch and ends here instead of posting downloadDone.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            mutableLoading.value = false
            mutableError.value = ConsumableEvent(Unit)
        }
    }

    /**
     * Exceptions are swallowed, so fontColor keeps its previous value, or none, when no color can
     * be derived.
     */
    fun loadZalleRioBg(drawable: Drawable) {
        viewModelScope.launch {
            try {
                val color = drawable.loadRalveTraZalleRioBackground()
                mutableFontColor.value = color
            } catch (e: Exception) {
                // font color stays unset when the background can't be read
            }
        }
    }

    /**
     * Does nothing without a ralveTra or while a download is still running. Any failed download
     * goes to exceptionHandler, which clears loading and posts an error instead of downloadDone.
     */
    fun download(context: Context) {
        val item = ralveTra ?: return
        // Loading is reset only at the end of a download or by exceptionHandler, so repeated taps
        // start one download at a time.
        if (loading.value == true) {
            return
        }

        mutableLoading.value = true
        viewModelScope.launch(
            context = exceptionHandler,
        ) {
            // Wall and lock downloads are always added and yield null without a URL; the theme
            // preview is added only when it has one, so the list holds two or three deferreds.
            val downloadList = arrayListOf<Deferred<File?>>().apply {

                add(async {
                    item.wallContent?.imageUrl?.let {
                        it.downloadFile(context)
                    }
                })

                add(async {
                    item.lockContent?.imageUrl?.let {
                        it.downloadFile(context)
                    }
                })

                item.themeContent?.detailPreviewUrl()?.let {
                    add(async {
                        it.downloadFile(context)
                    })
                }

            }

            // The files are discarded; awaiting only ensures every download finished, and the
            // first failure cancels the rest.
            downloadList.forEach {
                it.await()
            }

            mutableLoading.value = false
            mutableDownloadDone.value = ConsumableEvent(Unit)
        }
    }

    /**
     * Prefers the selected type while it is still locked, else the first locked type in list
     * order; with states wall and lock both locked and "lock" selected it returns "lock", and once
     * lock is unlocked it returns "wall". Returns null when the list is empty or all are unlocked.
     */
    fun findUnlockType(): String? {
        return unlockStates.find { !it.isUnlock && selectedType == it.type }?.type
            ?: unlockStates.find { !it.isUnlock }?.type
    }

    fun markUnlockState(type: String) {
        if (o0_2.u) {
            Log.d(tag, "markUnlockState() -> type=$type")
        }
        // An unknown type is ignored.
        val state = unlockStates.find { it.type == type } ?: return
        state.isUnlock = true
    }

    fun prepareApplyStates() {
        // Skipping while applying keeps a running apply from losing its marks and progress.
        if (isApplyingNow() || unlockStates.size == 0) {
            return
        }

        applyStates.clear()

        unlockStates.forEach {
            applyStates.add(RalveTraApplyState(it.type))
        }
        mutableApplying.value = true
    }

    /**
     * currentRes keeps the latest type for re-observers, while selectedRes fires once per
     * selection.
     */
    fun selectResType(resType: ResourceType) {
        mutableCurrentRes.value = resType
        mutableSelectedRes.value = ConsumableEvent(resType)
    }

    /**
     * Needs an item, an intent and a selected type; otherwise nothing is reported.
     */
    fun trackFindMoreClick(intent: Intent?) {
        val item = ralveTra ?: return
        intent ?: return
        val type = selectedType ?: return
        RalveTraTrackSpecs.createRalveTraSubtypeSpec(type, item).apply {
            putExtra("show_type", showType)
            setPageNameFromIntent(intent)
            TrackReporter.report("rs_finish_popup", "findmore", this)
        }
    }

    fun trackApplyClick(intent: Intent?) {
        val item = ralveTra ?: return
        intent ?: return
        // Uses the subtype "all" because the apply click covers every type at once.
        RalveTraTrackSpecs.createRalveTraSubtypeSpec("all", item).apply {
            putExtra("show_type", showType)
            RalveTraTrackSpecs.trackDetailPageApplyClick(intent, this)
            setPageNameFromIntent(intent)
            TrackReporter.report("rs_finish_popup", "apply_click", this)
        }
    }

    fun trackShowPopup(intent: Intent?) {
        val item = ralveTra ?: return
        intent ?: return
        // A null result means no type is still locked.
        val unlockType = findUnlockType()
        val type = selectedType ?: return
        // With nothing locked the finish popup's show is reported, otherwise the quickset popup's.
        if (unlockType == null) {
            // 0 已解锁
            RalveTraTrackSpecs.createRalveTraSubtypeSpec(type, item).apply {
                putExtra("show_type", showType)
                putExtra("test_group", testGroup)
                setPageNameFromIntent(intent)
                TrackReporter.report("rs_finish_popup", "show", this)
            }
        } else {
            // 1 有未解锁
            RalveTraTrackSpecs.createRalveTraSubtypeSpec(type, item).apply {
                putExtra("show_type", showType)
                putExtra("test_group", testGroup)
                setPageNameFromIntent(intent)
                TrackReporter.report("rs_quickset_popup", "show", this)
            }
        }
    }

    fun markApplied(resType: ResourceType) {
        // A type absent from applyStates changes no entry but still recomputes progress.
        val applyState = applyStates.firstOrNull { it.type == resType.key }
        if (applyState != null) {
            applyState.isApplied = true
        }

        val appliedSize = applyStates.count { it.isApplied }
        val totalSize = applyStates.size
        // Empty applyStates gives 0 == 0 and goes straight to completion, so the division below
        // never sees zero.
        if (totalSize == appliedSize) {
            mutableProgress.value = 100
            mutableApplying.value = false
            mutableAllApplied.value = ConsumableEvent(true)
        } else {
            // Integer percentage: with three types and one applied, 1 * 100 / 3 gives 33.
            mutableProgress.value = appliedSize * 100 / totalSize
            mutableApplying.value = true
        }
    }

    /**
     * Clears only the flag; applyStates and progress keep their last values.
     */
    fun finishApplying() {
        mutableApplying.value = false
    }

    /**
     * An unset value counts as not applying.
     */
    fun isApplyingNow() = mutableApplying.value == true
}
