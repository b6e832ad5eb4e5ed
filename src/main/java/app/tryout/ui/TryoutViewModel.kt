/*
 * Holds the tryout page's state as LiveData: the item list, a boolean flag, and a one-shot result
 * wrapped in ConsumableEvent. The list and flag are exposed read-only, while result is the mutable
 * object itself.
 */
package app.tryout.ui

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.data.model.Multiple
import com.bralerix.plugin.manager.App
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import app.track.fillExtra
import app.track.readFromIntent
import app.util2.ConsumableEvent

class TryoutViewModel : ViewModel() {
    val mutableMultiples = MutableLiveData<List<Multiple>>()
    val multiples: LiveData<List<Multiple>> = mutableMultiples
    val mutableFlag = MutableLiveData<Boolean>()
    val flag: LiveData<Boolean> = mutableFlag
    val mutableResult = MutableLiveData<ConsumableEvent<Boolean>>()
    val result = mutableResult

    var previewFlag = false
    /** Set once the page's britenix extras were handed to the keyboard (they go once per page). */
    var extrasApplied = false

    /**
     * Returns without logging when the intent has no tracking spec. Otherwise it fills the
     * installed-state extra from the spec and logs a null name as an empty string.
     */
    fun trackPreviewPage(intent: Intent?, name: String?){
        val spec = intent.readFromIntent() ?: return
        val extra = App.getContext().buildInstalledExtra()
        extra.fillExtra(spec)
        TrackEventLogger.logEvent("rs_preview_page", name.orEmpty(), extra)
    }
}
