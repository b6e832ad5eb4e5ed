/*
 * Runnable posted by AdSlotViewModel.scheduleShow. Unless the activity is finishing, it hands a
 * ready banner to the view model for the given position, or else asks the current holder to show.
 */
package ads2

import android.app.Activity

class ShowAdTask(
    private val activity: Activity,
    private val owner: AdSlotViewModel,
    private val position: Int
) : Runnable{
    override fun run() {
        // A finishing activity makes the task do nothing.
        if (!activity.isFinishing) {
            val holder = owner.currentHolder()
            if (holder != null && holder.isReady()) {
                owner.showAd(position)
            } else {
                // Also reached when the holder is null, in which case nothing happens.
                owner.currentHolder()?.show(activity)
            }
        }
    }
}
