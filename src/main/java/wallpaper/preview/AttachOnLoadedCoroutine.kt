/*
 * Decides which guide to show once a preview loads: wallpaper types 2 and 3 show the mask guide
 * only once ever, remembered through a stored flag, and every other case triggers the find-more
 * guide.
 */
package wallpaper.preview

import app.ad.PrefStore
import app.util2.ConsumableEvent
import com.bralerix.data.model.wallpaper.Wallpaper

class AttachOnLoadedCoroutine(
    private val viewModel: WallpaperPreviewGuidViewModel,
    private val wallpaper: Wallpaper
) {
    operator fun invoke() {
        val m = viewModel
        if (wallpaper.type == 3 || wallpaper.type == 2) {
            if (!PrefStore.getBoolean("sp_key_has_show_mask_guid", false)) {
                m.guidShown = true
                m.mutableGuidState.value = ConsumableEvent(true)
                PrefStore.putBoolean("sp_key_has_show_mask_guid", true)
            } else {
                m.triggerFindMoreGuidShow()
            }
        } else {
            m.triggerFindMoreGuidShow()
        }
    }

}
