/*
 * Shows a short download-failure snackbar on the activity's root view each time it receives true;
 * false does nothing.
 */
package renvatro

import com.google.android.material.snackbar.Snackbar
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.themes.download.RenvaTroActivity

/**
 * Failure observer
 */
class FailureObserver(private val activity: RenvaTroActivity) :
    Function1<Boolean, Unit> {

    override fun invoke(failed: Boolean) {

        if (failed) {
            Snackbar.make(activity.binding!!.root, R.string.download_failed, Snackbar.LENGTH_SHORT).show()
        }
    }
}
