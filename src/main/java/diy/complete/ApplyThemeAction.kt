/*
 * Follows the same apply path as the complete screen, but for the part-save activity. It always
 * reports an ad unlock and the apply event. Only when a saved theme exists does it open the tryout
 * keyboard, broadcast the finish action and close the activity. No dialog is dismissed, and the
 * page spec keeps its default title.
 */
package diy.complete

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.singular.SingularReporter
import app.torrazo.track.TorraZoTracker
import app.track.UnlockType
import app.util3.ActivityLauncher
import com.quaberia.diy.theme.complete.DiyPartSaveActivity
import com.bralerix.ui.tryout.TryoutKeyboardActivity

class ApplyThemeAction(
    private val activity: DiyPartSaveActivity,

    ) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        TorraZoTracker.trackUnlockAd(UnlockType.AD)
        SingularReporter.sendCustomEvent("torrazo_apply")
        activity.viewModel.savedTheme.value?.let { customTheme ->
            val pageSpec = TorraZoTracker.createPageSpec(TorraZoTracker.pageName)
            ActivityLauncher.start(
                activity,
                TryoutKeyboardActivity.newIntent(activity, "", customTheme, pageSpec)
            )
            val finishIntent = Intent("action_finish_diy_event")
            LocalBroadcastManager.getInstance(activity.applicationContext).sendBroadcast(finishIntent)
            activity.finish()
        }
    }
}
