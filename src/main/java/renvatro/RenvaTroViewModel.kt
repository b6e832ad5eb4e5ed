/*
 * Holds the state of a theme download screen: caller-set identifiers, LiveData for the applied,
 * failed, progress and download states, and event-tracking helpers. refreshDownloadState derives
 * the state from ThemeManager and DownloadTaskManager, and buildTrackSpec feeds trackDownloadPage.
 */
package renvatro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.downloader.DownloadTaskManager
import app.theme2.ThemeManager
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import app.track.fillExtra
import app.track.getLockCategory
import app.track.getLockTypeName
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import theme.detail.ApplyState

class RenvaTroViewModel : ViewModel() {

    var themeKey: String? = null

    var source: String = ""

    var pageName: String = ""

    var themeId: String = ""

    private var downloadState = MutableLiveData<ApplyState>()
    private val failed = MutableLiveData<Boolean>()
    private val progress = MutableLiveData<Int>()
    private val applied = MutableLiveData<Boolean>()

    /**
     * These public properties refer to the same LiveData objects as the private fields.
     * Reassigning downloadStateLive does not redirect refreshDownloadState, which keeps writing
     * the private field.
     */
    val appliedLive: MutableLiveData<Boolean> = applied
    val failedLive: MutableLiveData<Boolean> = failed
    val progressLive: MutableLiveData<Int> = progress
    var downloadStateLive: MutableLiveData<ApplyState> = downloadState

    var theme: Theme? = null

    /**
     * A missing theme name or key falls back to "0". costCnt is set to 1 only for a lock of type
     * 1; otherwise it keeps TrackSpec's default.
     */
    fun buildTrackSpec(): TrackSpec {
        val spec = TrackSpec()
        val lock = theme?.lock
        spec.pageName = pageName
        spec.type = "keyboard"
        spec.title = theme?.name ?: "0"
        spec.key = theme?.key ?: "0"
        spec.unlockList = lock.getLockTypeName()
        spec.unlockType = lock.getLockCategory()
        if (lock != null && lock.type == 1) {
            spec.costCnt = 1
        }
        spec.target = "0"
        return spec
    }

    fun trackDownloadPage(item: String) {
        val spec = buildTrackSpec()
        val context = App.getContext()
        val extra = context.buildInstalledExtra()
        extra.fillExtra(spec)
        TrackEventLogger.logEvent("rs_download_page", item, extra)
    }

    /**
     * Refreshes the download state
     */
    fun refreshDownloadState() {

        val downloading = ApplyState.DOWNLOADING

        // An applied theme gives APPLY. An applicable theme gives DOWNLOADING if a task exists for
        // themeKey, else DOWNLOAD. Any other theme gives DOWNLOADING. LiveData.value must be set
        // on the main thread.
        if (ThemeManager.isApplied(themeId)) {
            downloadState.value = ApplyState.APPLY

        }
        else if (ThemeManager.canApply(themeId)) {
            if (DownloadTaskManager.findTask(themeKey) != null) {
                downloadState.value = downloading
            } else {
                downloadState.value = ApplyState.DOWNLOAD
            }
        } else {
            downloadState.value = downloading
        }
    }
}
