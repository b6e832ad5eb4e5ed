/*
 * Mirrors download progress into the sticker activity's bar and percent text, and shows the
 * completed view at 100.
 */
package app.ui.callback

import android.view.View
import com.bralerix.ui.Sticker2ContentActivity

class ProgressLambda(
    val activity: Sticker2ContentActivity
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        // Out-of-range values such as -1 or 150 update nothing; 42 shows as "42%".
        if (progress in 0..100) {
            activity.binding.setProgress(progress)
            activity.binding.setProgressText("$progress%")
        }
        if (progress == 100) {
            activity.binding.downloadCompletedView.visibility = View.VISIBLE
        }
    }
}
