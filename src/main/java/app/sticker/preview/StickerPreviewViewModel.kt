package app.sticker.preview

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.track.TrackEventLogger
import app.track.TrackReporter
import app.track.buildInstalledExtra
import app.track.fillExtra
import app.detail.wallpaper.buildTrackSpec
import com.bralerix.data.model.AppExStickerDetail
import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.model.StickerSizeInfo
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.list.StickerResViewItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * State of the sticker preview dialog: the sticker shown, its unlock progress (1 download, 2 unlock
 * dialog, 3 unlocked by reward, 4 downloading, 5 added), the download percent, and the card of
 * another app that the remote config may offer below it.
 */
class StickerPreviewViewModel : ViewModel() {
    val tag = "StickerPreviewViewModel"

    var item: StickerResViewItem? = null
    var pageName = ""

    /** Carries the page name to the track specs and to the screens opened from here. */
    val intent = Intent()

    /** Shows of the app card so far; the loader rotates through each section with it. */
    var savedIndex = 0

    /** Remote config key of the app card's settings. */
    val stickerDetailKey = "sticker_detail_appexchange"

    val stickerData = MutableLiveData<ResStickerItem>()

    val progressData = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressData

    private val percentData = MutableLiveData<Int>()
    val percent: LiveData<Int> = percentData

    val detailData = MutableLiveData<AppExStickerDetail>()
    val detail: LiveData<AppExStickerDetail> = detailData

    suspend fun appExChangeLoader() = loadAppExChange(this)

    /** The dialog's track spec (see [app.detail.wallpaper.buildTrackSpec]), with page_type "popup" when [includePageType]. */
    fun buildTrackSpec(intent: Intent, includePageType: Boolean): TrackSpec =
        item.buildTrackSpec(intent, if (includePageType) "popup" else null)

    fun trackDetailPage(intent: Intent, eventId: String) = logEvent("rs_detail_page", eventId, buildTrackSpec(intent, true))

    fun trackUnlockPopup(intent: Intent, eventId: String) = logEvent("rs_unlock_popup", eventId, buildTrackSpec(intent, false))

    /** A tap on the app card; type names the part tapped. */
    fun trackRecommendClick(type: String) {
        val spec = TrackSpec()
        spec.pageName = intent.getStringExtra("page_name") ?: ""
        spec.putExtra("type", type)
        TrackReporter.report("sticker_recommend", "click", spec)
    }

    private fun logEvent(layout: String, eventId: String, spec: TrackSpec) {
        val params = App.getContext().buildInstalledExtra()
        params.fillExtra(spec)
        TrackEventLogger.logEvent(layout, eventId, params)
    }

    /** Adds the sticker to the keyboard: progress 4 with a first percent, then 80, 100 and 5. */
    fun downloadSticker() {
        val target = item?.res ?: return
        viewModelScope.launch {
            progressData.value = 4
            percentData.value = (0..60).random()
            saveSticker(target)
            percentData.value = 80
            delay(300)
            percentData.value = 100
            progressData.value = 5
        }
    }

    companion object {
        /** Used when the sticker has no config or its image can't be decoded. */
        val DEFAULT_SIZE = StickerSizeInfo(100, 100, 100)
    }
}
