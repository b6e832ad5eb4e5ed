/*
 * Each branch of the dispatcher casts target to the one type it expects, so pairing a kind with
 * the wrong object throws ClassCastException only when the view is clicked. Kind 0 serves
 * BaseFragment's header, 1 ZalleRioDetailDialogActivity, 2 NewThemeModule, 3 AppExchangeDialog,
 * and any other value WallpaperPreviewFragment.
 */
package app.diy.theme

import action.ActionEvent
import android.view.View
import com.bralerix.zallerio.ZalleRioDetailDialogActivity
import app.diy.ai.DiyAiHelper
import app.torrazo.track.TorraZoTracker
import app.util2.ConsumableEvent
import app.exchange.AppExchangeDialog
import keyboard.menu.AppUtils
import keyboard.newtheme.NewThemeModule
import app.track.TrackEventLogger
import app.track.TrackReporter
import wallpaper.preview.WallpaperPreviewFragment

// Click handler shared by several screens; kind selects which target type and action apply.
class DiyClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Resets the listener, then reports a click with the current item's status and
                // feature description; with no current item only the reset happens, and a missing
                // description is sent as empty.
                val f = target as BaseFragment
                f.listener?.reset()
                DiyAiHelper.currentItem.value?.let { item ->
                    val spec = TorraZoTracker.newBaseSpec()
                    spec.putExtra("status", TorraZoTracker.statusOf(item))
                    spec.putExtra("name", item.item?.featureDesc ?: "")
                    TrackReporter.report("ai_progress_bar", "click", spec)
                }
            }
            1 -> {
                val a = target as ZalleRioDetailDialogActivity
                // Nothing happens while the status is null.
                a.viewModel.status.value?.let { a.handleStatus(it) }
            }
            2 -> {
                val m = target as NewThemeModule
                AppUtils.dismiss(ActionEvent.BOARD_NEWTHEME)
            }
            3 -> {
                val d = target as AppExchangeDialog
                // Logged before dismissing, while the dialog can still build its parameters.
                TrackEventLogger.logEvent("app_exchange", "exit_click", d.buildEventParams())
                d.dismiss()
            }
            else -> {
                // Clears the shown flag and posts a fresh false event before asking for the
                // find-more guide.
                val f = target as WallpaperPreviewFragment
                val setAsViewModel = f.setAsViewModel
                setAsViewModel.guidShown = false
                setAsViewModel.guidStateData.value = ConsumableEvent(false)
                setAsViewModel.triggerFindMoreGuidShow()
            }
        }
    }
}
