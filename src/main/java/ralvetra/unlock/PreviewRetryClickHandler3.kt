/*
 * Calls retry() on the preview fragment for each click it gets.
 */
package ralvetra.unlock

import android.view.View

class PreviewRetryClickHandler3(val fragment: RalveTraUnlockFragment2) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.retry()
    }
}
