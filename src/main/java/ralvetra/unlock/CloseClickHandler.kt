package ralvetra.unlock

import android.view.View
import androidx.lifecycle.ViewModelProvider
import theme.pack.detail.RalveTraDetailViewModel
import app.elbevo.SuperDetailExitInfo

/** "Find more" of the unlock panel (styles 2 and 3): reports it, shows the exit ad and leaves the pack page. */
class CloseClickHandler(val fragment: RalveTraBaseFragment<*>) : (View) -> Unit {

    override fun invoke(view: View) {
        // Tracking, exit handling and finish run only while the fragment has an activity.
        // Otherwise the tap does nothing.
        fragment.activity?.let { activity ->
            ViewModelProvider(activity)[RalveTraDetailViewModel::class.java].trackFindMoreClick(activity.intent)
            SuperDetailExitInfo.show(activity)
            activity.finish()
        }
    }
}
