/*
 * Runs the block only when the fragment is added and at least STARTED; otherwise the block is
 * dropped, not deferred.
 */
package app.util2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

fun Fragment.runIfStarted(black: () -> Unit) {
    if (!isAdded) {
        return
    }
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        black()
    }
}
