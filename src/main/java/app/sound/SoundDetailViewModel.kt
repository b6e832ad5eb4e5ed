/*
 * Backs a sound detail page: callers set sound and pendingPkgName, then updateState maps them plus
 * downloadState into status, while downloadSound advances downloadState through
 * DownloadProceedJob. Icon, title, playing, loading, progress and downloading each pair a writable
 * MutableLiveData with a read-only LiveData view. Page show and apply events are logged with track
 * parameters built from the launching Intent.
 */
package app.sound

import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import player.PlayerStats
import app.event.EventParams.TrackParams
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import app.track.fillExtra
import app.track.readFromIntent
import sound.theme.ApplyState

class SoundDetailViewModel : ViewModel() {

    /**
     * While null, updateState leaves status untouched and no bought key is recorded.
     */
    var sound: Sound? = null
    /**
     * Checked by substring containment against the sound's name and pkgName, so any longer value
     * that includes either one counts as applied.
     */
    var pendingPkgName: String? = null

    val mutableIcon = MutableLiveData<Drawable>()
    val icon: LiveData<Drawable> = mutableIcon
    val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle
    val mutableStatus = MutableLiveData<ApplyState>()
    val status: LiveData<ApplyState> = mutableStatus

    val mutablePlaying = MutableLiveData(false)
    val playing: LiveData<Boolean> = mutablePlaying
    val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading
    val progressData = MutableLiveData(0)
    val progress: LiveData<Int> = progressData
    val downloadingData = MutableLiveData(false)

    val downloading: LiveData<Boolean> = downloadingData
    val STATE_DOWNLOADING = 1
    val STATE_APPLY = 2

    /**
     * Starts at 0, which matches neither constant, so download types show DOWNLOAD until the flow
     * starts.
     */
    var downloadState: Int = 0

    fun buildTrackSpec(intent: Intent): TrackParams {
        // Reuses the spec carried by the Intent when present, otherwise starts a fresh one; the
        // title falls back to an empty string.
        val spec = intent.readFromIntent() ?: TrackSpec()
        spec.type = "sound"
        spec.title = sound?.name ?: ""
        val context = App.getContext()
        val builder = context.buildInstalledExtra()
        builder.fillExtra(spec)
        // Returns the builder after fillExtra(spec), not the spec itself.
        return builder
    }

    /** Marks the sound bought and runs the download steps to the apply state. */
    suspend fun downloadSound() = DownloadProceedJob(this).run()

    fun reportDetailShow(intent: Intent?) {
        // A null Intent skips logging.
        intent ?: return
        TrackEventLogger.logEvent("rs_detail_page", "show", buildTrackSpec(intent))
    }

    fun reportApply(intent: Intent?) {
        intent ?: return
        TrackEventLogger.logEvent("rs_detail_page", "apply", buildTrackSpec(intent))
    }

    /**
     * APPLIED wins when pendingPkgName matches. Types other than 5 and 2 get APPLY, and the
     * rest follow downloadState. Without a sound, the status is left unchanged.
     */
    fun updateState() {
        val sound = this.sound ?: return
        val applied = pendingPkgName
        if (!applied.isNullOrBlank()) {
            val name = sound.name
            if (!name.isNullOrBlank() && applied.contains(name)) {
                mutableStatus.value = ApplyState.APPLIED
                return
            }
            val pkgName = sound.pkgName
            if (!pkgName.isNullOrBlank() && applied.contains(pkgName)) {
                mutableStatus.value = ApplyState.APPLIED
                return
            }
        }
        val type = sound.type
        // only sound types 5 and 2 go through the download flow
        if (5 != type && 2 != type) {
            mutableStatus.value = ApplyState.APPLY
            return
        }
        mutableStatus.value = when (downloadState) {
            STATE_DOWNLOADING -> ApplyState.DOWNLOADING
            STATE_APPLY -> ApplyState.APPLY
            else -> ApplyState.DOWNLOAD
        }
    }

    override fun onCleared() {
        // Releases the PlayerStats instance when this model is cleared.
        PlayerStats.getInstance().release()
    }
}
