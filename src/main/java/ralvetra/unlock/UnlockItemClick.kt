/*
 * Dispatches a tap on an unlock icon by item type and unlockState, always passing the source
 * "icon". State 1 or null selects the resource type and runs the same action as the unlock button.
 * States 2, 4 and 8 do nothing. Other states run a two-step sequence on that type's view model.
 * Keyboard and zalleRio items give state 3 its own branch, while wallpaper items handle 3 with the
 * remaining states.
 */
package ralvetra.unlock

import com.bralerix.data.model.pack.RalveTraUnlockZalleRio
import com.bralerix.data.model.pack.RalveTraUnlockItem
import com.bralerix.data.model.pack.RalveTraUnlockKeyboard
import com.bralerix.data.model.pack.RalveTraUnlockWallpaper
import app.track.ResourceType

class UnlockItemClick(
    val fragment: RalveTraUnlockFragment
): Function1<RalveTraUnlockItem, Unit> {
    override operator fun invoke(item: RalveTraUnlockItem) {
        if (item is RalveTraUnlockKeyboard) {
            when (item.unlockState) {
                // A missing state is handled exactly like state 1.
                1, null -> {
                    fragment.themeViewModel.selectResType(ResourceType.KEYBOARD)
                    fragment.keyboardViewModel.launchPreview(fragment.activity?.intent, true, "icon")
                }
                2, 4, 8 -> {}
                // Example: a keyboard item in state 3 calls startDownload, then launchPreview,
                // then launchUnlockedPreview, in that order.
                3 -> {
                    fragment.keyboardViewModel.startDownload()
                    fragment.keyboardViewModel.launchPreview(fragment.activity?.intent, true, "icon")
                    fragment.keyboardViewModel.launchUnlockedPreview(fragment.activity?.intent, true, "icon")
                }
                else -> {
                    fragment.keyboardViewModel.uninstallPack()
                    fragment.keyboardViewModel.launchLockedPreview(fragment.activity?.intent, true, "icon")
                }
            }
        } else if (item is RalveTraUnlockWallpaper) {
            when (item.unlockState) {
                1, null -> {
                    fragment.themeViewModel.selectResType(ResourceType.WALLPAPER)
                    fragment.wallpaperViewModel.launchPage(fragment.activity?.intent, true, "icon")
                }
                2, 4, 8 -> {}
                else -> {
                    fragment.wallpaperViewModel.applyResource()
                    fragment.wallpaperViewModel.launchUnlockPage(fragment.activity?.intent, true, "icon")
                }
            }
        } else if (item is RalveTraUnlockZalleRio) {
            when (item.unlockState) {
                1, null -> {
                    fragment.themeViewModel.selectResType(ResourceType.COOL_FONT)
                    fragment.zalleRioViewModel.applyZalleRio(fragment.activity?.intent, true, "icon")
                }
                2, 4, 8 -> {}
                // Mirrors the keyboard state-3 branch: download first, then apply, then
                // unlockFree.
                3 -> {
                    fragment.zalleRioViewModel.download()
                    fragment.zalleRioViewModel.applyZalleRio(fragment.activity?.intent, true, "icon")
                    fragment.zalleRioViewModel.unlockFree(fragment.activity?.intent, true, "icon")
                }
                else -> {
                    fragment.zalleRioViewModel.collect()
                    fragment.zalleRioViewModel.unlockWithVideo(fragment.activity?.intent, true, "icon")
                }
            }
        }
    }
}
