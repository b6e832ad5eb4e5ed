/*
 * Handles icon taps for a RalveTraUnlockFragment3 with the same branches as UnlockItemHandler: the
 * item type, then its unlockState, picks the calls. For null or 1 it records the resource type and
 * opens the type's flow with click source "icon". States 2, 4 and 8 are ignored. Keyboards and
 * zalleRio items handle 3 separately, and every other value runs the type's fallback calls. All
 * launches get the activity intent, which may be null, and true.
 */
package ralvetra.unlock

import app.track.ResourceType
import com.bralerix.data.model.pack.RalveTraUnlockZalleRio
import com.bralerix.data.model.pack.RalveTraUnlockItem
import com.bralerix.data.model.pack.RalveTraUnlockKeyboard
import com.bralerix.data.model.pack.RalveTraUnlockWallpaper

class UnlockItemHandler2(val fragment: RalveTraUnlockFragment3) : (RalveTraUnlockItem) -> Unit {

    override fun invoke(item: RalveTraUnlockItem) {
        when(item) {
            is RalveTraUnlockKeyboard -> {
                // With state 3, the download starts first and then both previews launch. Any
                // unlisted value, 6 for example, uninstalls the pack and then opens the locked
                // preview.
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
                // No branch for 3 exists here, so a wallpaper in state 3 takes else:
                // applyResource, then launchUnlockPage.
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
                // In state 3, download, applyZalleRio and unlockFree run in order. Other unlisted
                // values, 7 for example, run collect and then unlockWithVideo.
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
