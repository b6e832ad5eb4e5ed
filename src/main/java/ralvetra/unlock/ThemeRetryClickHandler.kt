package ralvetra.unlock

import android.view.View

/**
 * Sends each click on its view to the theme fragment's retry().
 */
class ThemeRetryClickHandler(val fragment: RalveTraUnlockFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.retry()
    }
}
