/*
 * Handles a tap on an unlock item's icon, choosing the action first by item type and then by its
 * integer unlockState. For null or 1 it acts like the unlock button, recording the resource type
 * and opening that type's flow, but with click source "icon". States 2, 4 and 8 do nothing.
 * Keyboard and zalleRio items have their own branch for 3, and any other value runs that type's
 * fallback pair of calls. Every launch passes the possibly null activity intent and true.
 */
package ralvetra.unlock

import app.track.ResourceType
import com.bralerix.data.model.pack.RalveTraUnlockZalleRio
import com.bralerix.data.model.pack.RalveTraUnlockItem
import com.bralerix.data.model.pack.RalveTraUnlockKeyboard
import com.bralerix.data.model.pack.RalveTraUnlockWallpaper

class UnlockItemHandler(val fragment: RalveTraUnlockFragment2) : (RalveTraUnlockItem) -> Unit {

    override fun invoke(item: RalveTraUnlockItem) {
        when(item) {
            is RalveTraUnlockKeyboard -> {
                // For state 3, startDownload runs before both preview launches. A state not
                // listed, such as 5, calls uninstallPack and then launchLockedPreview.
                when(item.unlockState) {
                    null, 1 -> {
                        fragment.packViewModel.selectResType(ResourceType.KEYBOARD)
                        fragment.keyboardViewModel.launchPreview(fragment.activity?.intent, true, "icon")
                    }
                    // these states need no action on click
                    2, 4, 8 -> {}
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
            }

            is RalveTraUnlockWallpaper -> {
                // Wallpapers have no case for 3, so state 3 goes to else, which calls
                // applyResource and then launchUnlockPage.
                when(item.unlockState) {
                    null, 1 -> {
                        fragment.packViewModel.selectResType(ResourceType.WALLPAPER)
                        fragment.wallpaperViewModel.launchPage(fragment.activity?.intent, true, "icon")
                    }
                    // these states need no action on click
                    2, 4, 8 -> {}
                    else -> {
                        fragment.wallpaperViewModel.applyResource()
                        fragment.wallpaperViewModel.launchUnlockPage(fragment.activity?.intent, true, "icon")
                    }
                }
            }

            is RalveTraUnlockZalleRio -> {
                // State 3 calls download, applyZalleRio and unlockFree in that order. An unlisted
                // state such as 0 calls collect and then unlockWithVideo.
                when(item.unlockState) {
                    null, 1 -> {
                        fragment.packViewModel.selectResType(ResourceType.COOL_FONT)
                        fragment.zalleRioViewModel.applyZalleRio(fragment.activity?.intent, true, "icon")
                    }
                    3 -> {
                        fragment.zalleRioViewModel.download()
                        fragment.zalleRioViewModel.applyZalleRio(fragment.activity?.intent, true, "icon")
                        fragment.zalleRioViewModel.unlockFree(fragment.activity?.intent, true, "icon")
                    }
                    // these states need no action on click
                    2, 4, 8 -> {}
                    else -> {
                        fragment.zalleRioViewModel.collect()
                        fragment.zalleRioViewModel.unlockWithVideo(fragment.activity?.intent, true, "icon")
                    }
                }
            }
        }
    }
}
