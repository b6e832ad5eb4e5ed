/*
 * Each retry tap calls retry on RalveTraUnlockFragment3.
 */
package ralvetra.unlock

import android.view.View

class RetryClick(
    val fragment: RalveTraUnlockFragment3
): Function1<View, Unit> {
    override operator fun invoke(it: View) {
        fragment.retry()
    }
}
