/*
 * Runnable that calls autoScrollIfLockedSelected on the wallpaper detail activity with the reward
 * flag fixed at construction. The call is dropped unless the activity, when the runnable runs, is
 * not finishing and is at least started.
 */
package app.selledor.local

import androidx.lifecycle.Lifecycle
import com.bralerix.selledor.AutoWallpaperDetailActivity

class ShowWhenStartedRunnable(
    private val activity: AutoWallpaperDetailActivity,
    private val reward: Boolean
) : Runnable {
    private fun showWhenStarted(reward: Boolean) {
        val block = { activity.autoScrollIfLockedSelected(reward) }
        // Run only while the activity is alive and at least started.
        if (!activity.isFinishing && activity.lifecycle.currentState != Lifecycle.State.DESTROYED &&
            activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) {
            block()
        }
    }

    override fun run() {
        showWhenStarted(reward)
    }
}
