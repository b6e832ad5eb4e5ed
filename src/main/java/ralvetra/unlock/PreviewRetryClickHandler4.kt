/*
 * Forwards every click to the retry() of its RalveTraUnlockFragment2.
 */
package ralvetra.unlock

import android.view.View

class PreviewRetryClickHandler4(val fragment: RalveTraUnlockFragment2) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.retry()
    }
}
