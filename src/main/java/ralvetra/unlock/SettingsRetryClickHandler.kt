package ralvetra.unlock

import android.view.View

/**
 * Sends each click on its view to the retry() of a RalveTraUnlockFragment3.
 */
class SettingsRetryClickHandler(val fragment: RalveTraUnlockFragment3) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.retry()
    }
}
