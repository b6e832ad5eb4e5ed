/*
 * Refresh taps call retry on the third unlock fragment.
 */
package ralvetra.unlock

import android.view.View

class RefreshClick(
    val fragment: RalveTraUnlockFragment3
): Function1<View, Unit> {
    override operator fun invoke(it: View) {
        fragment.retry()
    }
}
