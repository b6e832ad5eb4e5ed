/*
 * Handles the unlock button. It reads the adapter's selected item, records the matching resource
 * type on packViewModel, and opens that type's keyboard, wallpaper or zalleRio flow, passing the
 * possibly null activity intent, true and "button".
 */
package ralvetra.unlock

import android.view.View
import app.track.ResourceType
import com.bralerix.data.model.pack.RalveTraUnlockZalleRio
import com.bralerix.data.model.pack.RalveTraUnlockKeyboard
import com.bralerix.data.model.pack.RalveTraUnlockWallpaper

class UnlockButtonHandler(val fragment: RalveTraUnlockFragment2) : (View) -> Unit {


    override fun invoke(view: View) {
        // With no selected item, the click does nothing.
        val item = fragment.adapter.getSelectedItem() ?: return
        // An item of none of the three types matches no branch and is ignored.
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
