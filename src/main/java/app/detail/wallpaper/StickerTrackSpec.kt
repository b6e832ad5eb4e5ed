package app.detail.wallpaper

import android.content.Intent
import app.track.getLockCategory
import app.track.getLockTypeName
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.list.StickerResViewItem

/**
 * The track spec of a sticker's detail page or dialog. A missing title or key becomes "0". The
 * cost count is set to 1 only for lock type 1; page_type is added only when [pageType] is given.
 */
fun StickerResViewItem?.buildTrackSpec(intent: Intent, pageType: String?): TrackSpec {
    val trackSpec = TrackSpec().apply {
        pageName = intent.getStringExtra("page_name") ?: ""
        type = "sticker"
        title = this@buildTrackSpec?.res?.title ?: "0"
        key = this@buildTrackSpec?.res?.key ?: "0"
        val lockState = this@buildTrackSpec?.res?.lock
        unlockList = lockState.getLockTypeName()
        unlockType = lockState.getLockCategory()
        if (lockState != null && lockState.type == 1) {
            costCnt = 1
        }
        target = "0"
        if (pageType != null) {
            putExtra("page_type", pageType)
        }
    }
    return trackSpec
}
