/*
 * Dismissing simply triggers retry on the unlock fragment.
 */
package ralvetra.unlock

import android.view.View

class DismissClick(
    val fragment: RalveTraUnlockFragment
): Function1<View, Unit> {
    override operator fun invoke(it: View) {
        fragment.retry()
    }
}
