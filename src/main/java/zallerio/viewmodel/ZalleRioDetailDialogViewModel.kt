/*
 * Holds the state of a font detail dialog. The attach functions write the internal
 * MutableLiveData, and each is exposed read-only. downloadZalleRio simulates a download with timed
 * progress, then marks the resource added and registers it with CoolFontGenerator. The log
 * functions build a tracking spec from the launching Intent and the resource's lock info.
 */
package zallerio.viewmodel

import android.app.Application
import android.content.Intent
import analytics.singular.SingularReporter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.model.lock
import com.bralerix.data.model.Item
import com.bralerix.plugin.track.TrackSpec
import app.util2.ConsumableEvent
import app.util3.getSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import generator.CoolFontGenerator
import app.analytics.AppsFlyerReporter
import app.ui.state.ItemStatus
import app.track.TrackReporter
import app.track.applyLockInfo
import app.track.getZalleRioType as getCoolFontType
import app.track.readOrCreateTrackSpec
import app.track.setPageNameFromIntent
import app.track.toBundle

class ZalleRioDetailDialogViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The attach functions read this resource's case flags, downloading does nothing while it is
     * null, and tracking then leaves out the resource fields.
     */
    var resource: ZalleRioResouce? = null

    internal val previewText = MutableLiveData<String>()
    val preview: LiveData<String> = previewText

    internal val itemsLive = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = itemsLive

    internal val statusLive = MutableLiveData<ItemStatus>()
    val status: LiveData<ItemStatus> = statusLive

    private val progressLive = MutableLiveData(0)
    val progress: LiveData<Int> = progressLive

    internal val downloadLive = MutableLiveData<ConsumableEvent<Unit>>()
    val download: LiveData<ConsumableEvent<Unit>> = downloadLive

    internal val previewHint: String = "Zallerio"

    fun downloadZalleRio() {
        val resource = this.resource ?: return

        viewModelScope.launch {
            // change status to downloading
            statusLive.value = ItemStatus.DOWNLOADING

            var current = 0

            // Each of three steps waits 600 ms and picks a random value from current up to
            // current+33. Progress therefore never decreases and stays at most 99 until it is set
            // to 100. For example, it might go 0 → 20 → 41 → 70.
            repeat(3) {
                // mock downloading 0~99%
                delay(600)
                current = (current..current + 33).random()
                progressLive.value = current
            }

            progressLive.value = 100

            // Marked before registering, so a later zalleRioStatus check reports APPLY from the
            // flag alone.
            resource.isAdded = true

            // Add the cool font
            CoolFontGenerator.getInstance().addZalleRio(resource)
            // download completed
            statusLive.value = ItemStatus.APPLY
        }
    }

    fun logUnlockClick(intent: Intent?) {
        intent ?: return
        val spec = buildTrackSpec(intent)
        // lock() is called on the nullable resource without a safe call, so it must be an
        // extension that accepts null.
        spec.applyLockInfo(resource.lock())
        spec.setPageNameFromIntent(intent)

        // The same spec goes to TrackReporter, and then as a Bundle to Singular and AppsFlyer,
        // which use a joined event name.
        TrackReporter.report("rs_detail_page", "unlock_click", spec)
        val bundle = spec.toBundle()
        SingularReporter.sendLayoutItemEvent("rs_detail_page", "unlock_click", bundle)
        AppsFlyerReporter.reportEvent("rs_detail_page_unlock_click", bundle)
    }

    /**
     * Unlike logUnlockClick, this requires a non-null Intent and reports only to TrackReporter.
     */
    fun logLetterClick(intent: Intent) {
        val spec = buildTrackSpec(intent)
        spec.applyLockInfo(resource.lock())
        spec.setPageNameFromIntent(intent)
        TrackReporter.report("rs_detail_page", "letter_click", spec)
    }

    /**
     * Page name and type are set even for a null intent. Title, key and unlock list are added only
     * when a resource is stored, and target and isTp are always "0".
     */
    internal fun buildTrackSpec(intent: Intent?): TrackSpec {
        val spec = intent.readOrCreateTrackSpec()
        spec.pageName = intent?.getSource() ?: ""
        spec.type = "cool_font"

        val resource = resource ?: return spec

        return spec.apply {
            title = resource.preview
            this.key = resource.getID()
            this.unlockList = resource.getCoolFontType()
            this.target = "0"
            this.isTp = "0"
        }
    }

    companion object {
        /**
         * Matches UPPER_LETTERS by index, because the attach functions join the two lists position
         * by position.
         */
        val LOWER_LETTERS: MutableList<String> = mutableListOf(
            "a",
            "b",
            "c",
            "d",
            "e",
            "f",
            "g",
            "h",
            "i",
            "j",
            "k",
            "l",
            "m",
            "n",
            "o",
            "p",
            "q",
            "r",
            "s",
            "t",
            "u",
            "v",
            "w",
            "x",
            "y",
            "z"
        )

        val UPPER_LETTERS: MutableList<String> = mutableListOf(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z"
        )
    }
}
