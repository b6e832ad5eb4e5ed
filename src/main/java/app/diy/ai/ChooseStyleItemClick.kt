/*
 * Handles a tap on an AI style item: it may seed the view model's selected item, reports a click
 * event, then opens the unlock dialog. The view model's item is replaced only when it is empty or
 * at status 0, so an item already past that status survives further taps.
 */
package app.diy.ai

import app.torrazo.track.TorraZoTracker
import app.track.TrackReporter
import ai.unlock.AiUnlockDialogFragment
import com.quaberia.diy.theme.ai.AiChooseStyleActivity
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.bralerix.data.ai.data.AiPicToPicFeatureItem

class ChooseStyleItemClick(
    val activity: AiChooseStyleActivity
) : (AiPicToPicFeatureItem) -> Unit {

    override fun invoke(item: AiPicToPicFeatureItem) {
        val vm = activity.viewModel
        val current = vm.item.value as DiyBgAiItem?
        if (current == null || current.status == 0) {
            vm.item.value = DiyBgAiItem(item, vm.imageUrl)
        }
        val styleName = item.featureDesc

        val spec = TorraZoTracker.newBaseSpec()
        // The status comes from the item as it stood before this tap, even when it was just
        // replaced above.
        spec.putExtra("status", TorraZoTracker.statusOf(current))
        spec.putExtra("name", styleName)
        TrackReporter.report("ai_style_choose", "click", spec)

        AiUnlockDialogFragment().show(activity.supportFragmentManager, "aiUnlock")
    }
}
