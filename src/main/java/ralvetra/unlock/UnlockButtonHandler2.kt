/*
 * Does the same as UnlockButtonHandler for a RalveTraUnlockFragment3: the selected item's type
 * picks the resource type recorded on packViewModel and the flow opened with the activity intent,
 * true and "button".
 */
package ralvetra.unlock

import android.view.View
import app.track.ResourceType
import com.bralerix.data.model.pack.RalveTraUnlockZalleRio
import com.bralerix.data.model.pack.RalveTraUnlockKeyboard
import com.bralerix.data.model.pack.RalveTraUnlockWallpaper

class UnlockButtonHandler2(val fragment: RalveTraUnlockFragment3) : (View) -> Unit {


    override fun invoke(view: View) {
        // If the adapter has no selected item, the handler returns at once.
        val item = fragment.adapter.getSelectedItem() ?: return
        // Any other item subtype falls through the when with no effect.
        when (item) {
            is RalveTraUnlockKeyboard -> {
                fragment.packViewModel.selectResType(ResourceType.KEYBOARD)
                fragment.keyboardViewModel.launchPreview(fragment.activity?.intent, true, "button")
            }
            is RalveTraUnlockWallpaper -> {
                fragment.packViewModel.selectResType(ResourceType.WALLPAPER)
                fragment.wallpaperViewModel.launchPage(fragment.activity?.intent, true, "button")
            }
            is RalveTraUnlockZalleRio -> {
                fragment.packViewModel.selectResType(ResourceType.COOL_FONT)
                fragment.zalleRioViewModel.applyZalleRio(fragment.activity?.intent, true, "button")
            }
        }
    }
}
