/*
 * Runs when the DIY theme is applied from the complete screen. It dismisses any open unlock dialog
 * and reports the unlock and apply events. It then opens the keyboard tryout screen with the saved
 * theme, titled diy_keyboard. The Boolean argument is ignored.
 */
package diy.complete

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.singular.SingularReporter
import app.torrazo.track.TorraZoTracker
import app.util3.ActivityLauncher
import com.quaberia.diy.theme.complete.TorraZoCompleteActivity
import com.bralerix.ui.tryout.TryoutKeyboardActivity

class ApplyAndFinishAction(
    private val activity: TorraZoCompleteActivity,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.downloadDialog?.dismiss()
        TorraZoTracker.trackUnlockAd(activity.sharedViewModel.adType)
        SingularReporter.sendCustomEvent("torrazo_apply")
        val pageSpec = TorraZoTracker.createPageSpec(TorraZoTracker.pageName)
        pageSpec.title = "diy_keyboard"
        // With no saved theme, the events above are still reported but nothing is launched and the
        // screen stays open.
        activity.diyViewModel.savedTheme.value?.let { theme ->
            ActivityLauncher.start(
                activity,
                TryoutKeyboardActivity.newIntent(activity, "", theme, pageSpec)
            )
            // Every receiver registered with LocalBroadcastManager for this action is told the DIY
            // flow is finishing, just before this activity finishes.
            val finishIntent = Intent("action_finish_diy_event")
            LocalBroadcastManager.getInstance(activity.applicationContext).sendBroadcast(finishIntent)
            activity.finish()
        }
    }
}
