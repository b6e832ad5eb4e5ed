/*
 * Holds the sticker detail page state: the current item, its resource, a numeric status and
 * download progress, each exposed as LiveData beside a public mutable twin. loadStickerDetail
 * fills the item and first status; downloadSticker then moves status to 4, raises progress and
 * ends at status 5 after adding the sticker group through StickerManager on the IO dispatcher.
 */
package app.detail.wallpaper

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.AppsFlyerReporter
import clipboard.StickerManager
import com.bumptech.glide.Glide
import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.model.StickerSizeInfo
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.list.StickerResViewItem
import appcontext.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import app.track.fillExtra

class StickerDetailViewModel : ViewModel() {

    /**
     * Set by loadStickerDetail; while it or its res is null, downloadSticker does nothing.
     */
    var stickerResViewItem: StickerResViewItem? = null

    val _res = MutableLiveData<ResStickerItem>()
    val res: LiveData<ResStickerItem> = _res

    val _status = MutableLiveData<Int>()
    val status: LiveData<Int> = _status

    val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> = _progress

    private val pageType = "fullscreen"

    /** The page's track spec, with its page type when [includePageType]. */
    fun buildTrackSpec(intent: Intent, includePageType: Boolean): TrackSpec =
        stickerResViewItem.buildTrackSpec(intent, if (includePageType) pageType else null)

    /**
     * A null intent skips all logging; only "show" and "unlock_click" also go to AppsFlyerReporter
     * with the same params bundle.
     */
    fun trackPageShow(intent: Intent?, eventId: String) {
        if (intent == null) return
        val trackSpec = buildTrackSpec(intent, true)
        val context = App.getContext()
        val params = context.buildInstalledExtra()
        params.fillExtra(trackSpec)
        TrackEventLogger.logEvent("rs_detail_page", eventId, params)
        if (eventId == "show" || eventId == "unlock_click") {
            AppsFlyerReporter.reportDetailPageEvent(eventId, params.bundle)
        }
    }

    /**
     * Same as trackPageShow but logs under "rs_unlock_popup" and leaves the page type out of the
     * spec.
     */
    fun trackUnlockPopup(intent: Intent?, eventId: String) {
        if (intent == null) return
        val trackSpec = buildTrackSpec(intent, false)
        val context = App.getContext()
        val params = context.buildInstalledExtra()
        params.fillExtra(trackSpec)
        TrackEventLogger.logEvent("rs_unlock_popup", eventId, params)
    }

    fun downloadSticker() {
        val target = stickerResViewItem?.res ?: return
        viewModelScope.launch {
            _status.value = 4
            // An early random progress from 0 to 60 inclusive, e.g. 37, shown before any work is
            // done.
            _progress.value = (0..60).random()
            withContext(Dispatchers.IO) {
                // With no app context the add is skipped, yet the steps after still report 100 and
                // status 5.
                val context = AppContextHolder.instance.context ?: return@withContext
                val config = target.stickerContent?.stickerConfigs?.firstOrNull()
                val sizeInfo = if (config != null) {
                    withContext(Dispatchers.IO) {
                        try {
                            // Decodes the first sticker config only to measure it; e.g. a 200x200
                            // ARGB_8888 bitmap gives 200, 200 and 160000 bytes. The blocking get
                            // is why this runs on IO, and clear hands the bitmap back to Glide.
                            val future = Glide.with(context)
                                .asBitmap()
                                .load(config)
                                .submit()
                            try {
                                val bitmap = future.get()
                                StickerSizeInfo(bitmap.width, bitmap.height, bitmap.byteCount.toLong())
                            } finally {
                                Glide.with(context).clear(future)
                            }
                        } catch (e: Exception) {
                            // Any load or decode failure falls back to the default size.
                            DEFAULT_SIZE_INFO
                        }
                    }
                } else {
                    DEFAULT_SIZE_INFO
                }
                // Only a successful add sends the sticker_added broadcast, and only within the
                // app.
                if (StickerManager.getInstance().addStickerGroup(context, target.toStickerGroup(sizeInfo))) {
                    val intent = Intent("com.ikeyboard.theme.pink.rgb.heart.sticker_added")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            }
            // Back on the main dispatcher, progress goes to 80, waits 300 ms, then ends at 100
            // with status 5.
            _progress.value = 80
            delay(300)
            _progress.value = 100
            _status.value = 5
        }
    }

    companion object {
        /**
         * Size used when there is no config or the bitmap cannot be loaded.
         */
        private val DEFAULT_SIZE_INFO = StickerSizeInfo(100, 100, 100)
    }
}
