/*
 * Drives the cool font tab of a pack detail page. init converts the pack's font content and
 * resolves an integer status through attachZalleRio. download and collect add the font or make it
 * current, and the unlock and apply methods report analytics for each click. Status codes come
 * from zalleRioStatus (1, 3, 6, 7, 9), plus 4 set by download and 2 checked by isInProgress.
 * unlockPending and clickType are set by the click methods and decide how trackApply reports
 * later.
 */
package zallerio.detail

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tasks.PageStatusUtils
import app.track.ResourceType
import app.track.RalveTraTrackSpecs
import app.track.applyLockInfo
import app.util2.ConsumableEvent
import generator.CoolFontGenerator
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.data.model.pack.RalveTraUnlockZalleRio
import com.bralerix.data.model.pack.toZalleRioResource
import com.bralerix.plugin.track.TrackSpec
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class RalveTraZalleRioDetailViewModel(application: Application) : AndroidViewModel(application) {

    var ralveTra: RalveTraItem? = null

    var zalleRio: ZalleRioResouce? = null
    /**
     * True when the last tracked click came from quick set; trackApply branches on it.
     */
    var unlockPending: Boolean = false

    val mutableStatus = MutableLiveData<Int>()
    val status: MutableLiveData<Int> = mutableStatus

    /**
     * Starts at 0; download raises it in steps and ends at 100.
     */
    val mutableProgress = MutableLiveData<Int>(0)
    val progress: MutableLiveData<Int> = mutableProgress

    val mutableEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val event: MutableLiveData<ConsumableEvent<Unit>> = mutableEvent

    val mutableToast = MutableLiveData<ConsumableEvent<Unit>>()
    val toast: MutableLiveData<ConsumableEvent<Unit>> = mutableToast

    val type = ResourceType.COOL_FONT

    /**
     * Sent as extras only on quick set tracking, through putTrackExtras.
     */
    var clickType: String = ""
    var showType: String = "manual"
    var testGroup: String = ""

    /** The rewarded ad's state for this tab: 1 none, 2 waiting for it to load, 3 reward earned. */
    val adStatus = MutableLiveData<Int>()

    /** Whether the pack's cool font is already added (6, 7) or current (9). */
    val isDownloaded: Boolean
        get() = mutableStatus.value.let { it == 6 || it == 7 || it == 9 }

    /** Takes the pack's cool font and resolves its status (then [toast] tells the page it is known). */
    fun init(item: RalveTraItem?) {
        ralveTra = item
        zalleRio = item?.fontContent.toZalleRioResource()
        // If the converted font is null, attachZalleRio returns at once, so status and toast stay
        // unset.
        viewModelScope.launch { attachZalleRio(this@RalveTraZalleRioDetailViewModel) }
    }

    /** Reports that the cool font was applied (quick set or its tab, as the last click was). */
    fun trackApply(intent: Intent?) {
        val item = ralveTra ?: return
        intent ?: return
        val spec = RalveTraTrackSpecs.createRalveTraResTypeSpec(type, item)
        spec.applyLockInfo(item.lock ?: Lock.VIDEO)
        RalveTraTrackSpecs.trackDetailPageApply(intent, spec)
        if (unlockPending) {
            putTrackExtras(spec)
            RalveTraTrackSpecs.trackQuicksetApply(intent, spec)
        } else {
            RalveTraTrackSpecs.trackSubpageApply(intent, spec)
        }
    }

    fun isInProgress() = mutableStatus.value == 2

    fun buildUnlockItem(fontType: String?): RalveTraUnlockZalleRio {
        // Inside apply, this.type is the unlock item's own type, not the view model's COOL_FONT.
        // The status may still be null if init's coroutine has not finished.
        return RalveTraUnlockZalleRio(mutableStatus.value, zalleRio).apply {
            isSelect = fontType == this.type
        }
    }


    fun putTrackExtras(spec: TrackSpec) {
        spec.putExtra("click_type", clickType)
        spec.putExtra("show_type", showType)
        spec.putExtra("test_group", testGroup)
    }

    fun collect() {
        val font = zalleRio ?: return
        // Makes this font the generator's current one, which zalleRioStatus then resolves as 9.
        // The event only tells observers that this happened.
        CoolFontGenerator.getInstance().setCurrentZalleRio(getApplication<Application>(), font)
        mutableEvent.setValue(ConsumableEvent(Unit))
    }

    /** Steps the progress in three random increments, then adds the current cool font. */
    fun download() {
        val font = zalleRio ?: return
        // Status 4 marks the download as started; the coroutine later hands 7 to
        // PageStatusUtils.postValue.
        mutableStatus.setValue(4)
        viewModelScope.launch {
            var progressValue = 0
            repeat(3) {
                delay(400)
                // Each step picks a value between the last one and 33 above it, so three steps
                // reach at most 99, e.g. 0 to 20, 20 to 41, 41 to 70. 100 is then sent separately.
                progressValue = (progressValue..(progressValue + 33)).random(Random.Default)
                mutableProgress.setValue(progressValue)
            }
            PageStatusUtils.postValue(100, mutableProgress)

            // Set before addZalleRio, so a later zalleRioStatus call gives 6 unless this is the
            // current font (9).
            font.isAdded = true
            CoolFontGenerator.getInstance().addZalleRio(font)

            PageStatusUtils.postValue(7, mutableStatus)
        }
    }


    fun unlockWithVideo(templateContext: Intent?, isQuickSet: Boolean, clickType: String) {
        val item = ralveTra ?: return
        templateContext?.let {
            this.clickType = clickType
            val spec = RalveTraTrackSpecs.createRalveTraResTypeSpec(type, item)
            spec.applyLockInfo(item.lock ?: Lock.VIDEO)
            RalveTraTrackSpecs.trackDetailPageApplyClick(it, spec)

            if (isQuickSet) {
                putTrackExtras(spec)
                RalveTraTrackSpecs.trackQuicksetApplyClick(it, spec)
            } else {
                RalveTraTrackSpecs.trackSubpageApplyClick(it, spec)
            }
            // Set only when an intent is present; without one, this method changes nothing.
            unlockPending = isQuickSet
        }
    }

    fun unlockFree(context: Intent?, isQuickSet: Boolean, clickType: String) {
        val item = ralveTra ?: return
        val lock = item.lock ?: Lock.VIDEO
        // Acts only with an intent and lock type 0, the same lock case that zalleRioStatus reports
        // as 3. A missing lock counts as Lock.VIDEO.
        if (context != null && lock.type == 0) {
            unlockPending = isQuickSet
            this.clickType = clickType
            val spec = RalveTraTrackSpecs.createRalveTraResTypeSpec(type, item)
            spec.applyLockInfo(lock)
            RalveTraTrackSpecs.trackDetailPageUnlock(context, spec)
            if (isQuickSet) {
                putTrackExtras(spec)
                RalveTraTrackSpecs.trackQuicksetUnlock(context, spec)
            } else {
                RalveTraTrackSpecs.trackSubpageUnlock(context, spec)
            }
        }
    }


    fun applyZalleRio(context: Intent?, isQuickSet: Boolean, clickType: String) {
        val item = ralveTra ?: return
        context?.let {
            unlockPending = isQuickSet
            this.clickType = clickType
            val spec = RalveTraTrackSpecs.createRalveTraResTypeSpec(type, item)
            // Unlike unlockWithVideo and unlockFree, no lock info is applied to this spec.
            RalveTraTrackSpecs.trackDetailPageUnlockClick(it, spec)
            if (isQuickSet) {
                putTrackExtras(spec)
                RalveTraTrackSpecs.trackQuicksetUnlockClick(it, spec)
            } else {
                RalveTraTrackSpecs.trackSubpageUnlockClick(it, spec)
            }
        }
    }
}
