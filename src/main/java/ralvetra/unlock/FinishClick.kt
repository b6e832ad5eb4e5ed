/*
 * On click, and only if the fragment is attached to an activity, tracks the find-more click, shows
 * SuperDetailExitInfo and finishes that activity.
 */
package ralvetra.unlock

import android.view.View
import app.elbevo.SuperDetailExitInfo

class FinishClick(
    val fragment: RalveTraUnlockFragment
): Function1<View, Unit> {
    override operator fun invoke(it: View) {
        fragment.activity?.apply {
            fragment.themeViewModel.trackFindMoreClick(intent)
            SuperDetailExitInfo.show(this)
            finish()
        }
    }
}
