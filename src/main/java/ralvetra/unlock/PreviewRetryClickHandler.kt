/*
 * Sends each click on its view to the preview fragment's retry().
 */
package ralvetra.unlock

import android.view.View

class PreviewRetryClickHandler(val fragment: RalveTraUnlockFragment2) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.retry()
    }
}
