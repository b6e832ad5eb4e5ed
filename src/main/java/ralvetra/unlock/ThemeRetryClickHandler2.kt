package ralvetra.unlock

import android.view.View

/**
 * Forwards every click to the retry() of its RalveTraUnlockFragment.
 */
class ThemeRetryClickHandler2(val fragment: RalveTraUnlockFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.retry()
    }
}
