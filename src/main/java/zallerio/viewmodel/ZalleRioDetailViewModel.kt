/*
 * Backs a font detail screen: a ZalleRioResouce assigned to resource drives the status, the
 * progress count and the tracking, and each action does nothing while resource is null.
 * downloadZalleRio moves status from DOWNLOADING to APPLY after a simulated progress run and
 * registers the font with CoolFontGenerator. refreshZalleRioStatus derives the status from what
 * that generator already holds. buildTrackSpec turns the intent and resource into a TrackSpec,
 * which trackUnlockClick extends and sends to three analytics reporters.
 */
package zallerio.viewmodel

import android.app.Application
import android.content.Intent
import analytics.singular.SingularReporter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AppsFlyerReporter
import app.tasks.PageStatusUtils
import app.track.TrackReporter
import app.track.applyLockInfo
import app.track.getZalleRioType
import app.track.readOrCreateTrackSpec
import app.track.setPageNameFromIntent
import app.track.toBundle
import app.ui.state.ItemStatus
import app.util2.ConsumableEvent
import app.util3.getSource
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.model.lock
import com.bralerix.data.model.Item
import com.bralerix.plugin.track.TrackSpec
import generator.CoolFontGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZalleRioDetailViewModel(application: Application) : AndroidViewModel(application) {
    internal val titleData = MutableLiveData<String>()
    internal val itemsData = MutableLiveData<List<Item>>()
    internal val keyData = MutableLiveData<String>()
    internal val statusData = MutableLiveData<ItemStatus>()
    /**
     * Starts at 0, so observers get 0 before the first download step.
     */
    private val countData = MutableLiveData<Int>(0)
    var resource: ZalleRioResouce? = null

    private val unlockEventData = MutableLiveData<ConsumableEvent<Unit>>()
    val unlockEvent: LiveData<ConsumableEvent<Unit>> = unlockEventData

    val title: LiveData<String> = titleData
    val items: LiveData<List<Item>> = itemsData
    val key: LiveData<String> = keyData
    val status: LiveData<ItemStatus> = statusData
    val count: LiveData<Int> = countData

    /**
     * Fields from the resource are filled only when resource is set. pageName falls back to an
     * empty string when the intent or its source is null, and target and isTp are always "0" for a
     * set resource.
     */
    fun buildTrackSpec(intent: Intent?): TrackSpec {
        val trackSpec = intent.readOrCreateTrackSpec()
        trackSpec.pageName = intent?.getSource() ?: ""
        trackSpec.type = "cool_font"
        resource?.let {
            trackSpec.title = it.preview
            trackSpec.key = it.id
            trackSpec.unlockList = resource.getZalleRioType()
            trackSpec.target = "0"
            trackSpec.isTp = "0"
        }
        return trackSpec
    }

    fun downloadZalleRio() {
        resource?.let {
            viewModelScope.launch {
                statusData.value = ItemStatus.DOWNLOADING
                // Simulated download progress in three random steps
                var value = 0
                for (i in 0 until 3) {
                    delay(600)
                    // Each step picks a value between the current one and 33 more, so progress
                    // never drops and stays at most 99, for example 0, 20, 45, 70. The three
                    // delays take 1.8 seconds in all.
                    value = (value..value.plus(33)).random()
                    countData.value = value
                }
                // PageStatusUtils receives 100 together with the count LiveData only after the
                // three random steps have run.
                PageStatusUtils.postValue(100, countData)
                // The flag is set on the shared resource, so a later refreshZalleRioStatus sees it
                // and reports APPLY without trying to add it again.
                it.isAdded = true
                CoolFontGenerator.getInstance().addZalleRio(it)
                statusData.value = ItemStatus.APPLY
            }
        }
    }

    fun refreshZalleRioStatus() {
        resource?.let {
            viewModelScope.launch {
                // The checks run on Dispatchers.IO, including the isAdded write and
                // tryAddZalleRio. The result is assigned to status only after withContext returns
                // to the launching coroutine's dispatcher.
                statusData.value = withContext(Dispatchers.IO) {
                    // The order of checks matters. A font whose preview matches the current
                    // resource is APPLIED even if not added. A font not yet added is added now if
                    // tryAddZalleRio succeeds. If that fails, VIP fonts show LOCKED and others
                    // ADD.
                    if (it.mPreview == CoolFontGenerator.getInstance().getCurrentResource()?.mPreview) {
                        ItemStatus.APPLIED
                    } else if (!it.isAdded) {
                        if (CoolFontGenerator.getInstance().tryAddZalleRio(it)) {
                            it.isAdded = true
                            ItemStatus.APPLY
                        } else {
                            if (it.isVip) {
                                ItemStatus.LOCKED
                            } else {
                                ItemStatus.ADD
                            }
                        }
                    } else {
                        ItemStatus.APPLY
                    }
                }
            }
        }
    }

    fun trackUnlockClick(intent: Intent?) {
        intent?.let {
            buildTrackSpec(it).let { spec ->
                spec.applyLockInfo(resource.lock())
                // This runs after buildTrackSpec, so the page name set here replaces the
                // source-based one set there.
                spec.setPageNameFromIntent(it)
                TrackReporter.report("rs_detail_page", "unlock_click", spec)

                // One bundle is built and shared by the Singular and AppsFlyer events, so both
                // receive the same fields.
                val bundle = spec.toBundle()
                SingularReporter.sendLayoutItemEvent("rs_detail_page", "unlock_click", bundle)
                AppsFlyerReporter.reportEvent("rs_detail_page_unlock_click", bundle)
            }
        }
    }

    /**
     * Both lists hold 26 single-letter strings in alphabetical order, so an index gives the same
     * letter in each case, for example 0 gives "a" and "A".
     */
    companion object {
        // lowercase letters
        val lowercaseLetters = listOf(
            "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l",
            "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"
        )

        // uppercase letters
        val uppercaseLetters = listOf(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
        )
    }
}
