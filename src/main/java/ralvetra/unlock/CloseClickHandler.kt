package ralvetra.unlock

import android.view.View
import app.elbevo.SuperDetailExitInfo

class CloseClickHandler(val fragment: RalveTraUnlockFragment2) : (View) -> Unit {

    override fun invoke(view: View) {
        // Tracking, exit handling and finish run only while the fragment has an activity.
        // Otherwise the tap does nothing.
        fragment.activity?.let { activity ->
            fragment.packViewModel.trackFindMoreClick(activity.intent)
            SuperDetailExitInfo.onExit(activity)
            activity.finish()
        }
    }
}
