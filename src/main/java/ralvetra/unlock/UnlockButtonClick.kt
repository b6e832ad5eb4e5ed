/*
 * Acts on the adapter's selected unlock item when the button is tapped. Keyboard, wallpaper and
 * zalleRio items each select their resource type on themeViewModel. Each then starts its own view
 * model's action with the activity intent, true and the source "button". Nothing happens when no
 * item is selected or when it is of another type.
 */
package ralvetra.unlock

import android.view.View
import app.track.ResourceType
import com.bralerix.data.model.pack.RalveTraUnlockZalleRio
import com.bralerix.data.model.pack.RalveTraUnlockKeyboard
import com.bralerix.data.model.pack.RalveTraUnlockWallpaper

class UnlockButtonClick(
    val fragment: RalveTraUnlockFragment
): Function1<View, Unit> {
    override operator fun invoke(it: View) {
        val selectedItem = fragment.adapter.getSelectedItem()
        if (selectedItem != null) {
            when (selectedItem) {
                is RalveTraUnlockKeyboard -> {
                    fragment.themeViewModel.selectResType(ResourceType.KEYBOARD)
                    // When the fragment is detached, activity is null, so the intent passed on is
                    // null as well.
                    fragment.keyboardViewModel.launchPreview(fragment.activity?.intent, true, "button")
                }
                is RalveTraUnlockWallpaper -> {
                    fragment.themeViewModel.selectResType(ResourceType.WALLPAPER)
                    fragment.wallpaperViewModel.launchPage(fragment.activity?.intent, true, "button")
                }
                is RalveTraUnlockZalleRio -> {
                    fragment.themeViewModel.selectResType(ResourceType.COOL_FONT)
                    fragment.zalleRioViewModel.applyZalleRio(fragment.activity?.intent, true, "button")
                }
            }
        }
    }
}
