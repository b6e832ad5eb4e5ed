/*
 * Sends each click to the retry() of a RalveTraUnlockFragment2.
 */
package ralvetra.unlock

import android.view.View

class PreviewRetryClickHandler2(val fragment: RalveTraUnlockFragment2) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.retry()
    }
}
