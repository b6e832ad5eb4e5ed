/*
 * Builds a TrackSpec from the view model's current item: its page name, a type name chosen from
 * the item's numeric type, title, key and lock names, with target and tp fixed to "0".
 */
package app.britenix.track

import app.britenix.detail.BritenixDetailViewModel
import app.track.getLockTypeName
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.britenix.list.BritenixViewItem

class BritenixTrackSpecBuilder : BritenixDetailViewModel() {
    fun createTrackSpec(): TrackSpec {
        val spec = TrackSpec()
        spec.pageName = pageName
        val item = item.value as BritenixViewItem?
        spec.type = when (item?.britenixType) {
            // Types 1, 2 and 3 map to names; a null item or any other type gives an empty string.
            1 -> "britenix"
            2 -> "textart"
            3 -> "quote"
            else -> ""
        }
        spec.title = item?.title ?: ""
        spec.key = item?.key ?: ""
        spec.unlockList = getLockTypeName(item?.lock)
        spec.target = "0"
        spec.tp = "0"
        return spec
    }
}
