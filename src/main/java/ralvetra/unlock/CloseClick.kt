/*
 * On any click, asks the unlock fragment to retry.
 */
package ralvetra.unlock

import android.view.View

class CloseClick(
    val fragment: RalveTraUnlockFragment
): Function1<View, Unit> {
    override operator fun invoke(it: View) {
        fragment.retry()
    }
}
