package ralvetra.unlock

import android.view.View

/**
 * Calls retry() on its RalveTraUnlockFragment3 for each click it gets.
 */
class SettingsRetryClickHandler2(val fragment: RalveTraUnlockFragment3) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.retry()
    }
}
